package com.kuaishou.protobuf.log;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ClientLogStatisticReportProto {
   private static final Descriptors.Descriptor internal_static_kuaishou_log_EventStats_descriptor;
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_kuaishou_log_EventStats_fieldAccessorTable;
   private static final Descriptors.Descriptor internal_static_kuaishou_log_ClientLogStatisticReport_descriptor;
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_kuaishou_log_ClientLogStatisticReport_fieldAccessorTable;
   private static Descriptors.FileDescriptor descriptor;

   private ClientLogStatisticReportProto() {
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      String[] descriptorData = new String[]{"\n.kuaishou/log/client_log_statistic_report.proto\u0012\fkuaishou.log\"E\n\nEventStats\u0012\u0011\n\tlog_count\u0018\u0001 \u0001(\u0005\u0012\u0010\n\blog_size\u0018\u0002 \u0001(\u0004\u0012\u0012\n\nevent_type\u0018\u0003 \u0001(\t\"\u00dd\u0001\n\u0018ClientLogStatisticReport\u0012\u0018\n\u0010server_timestamp\u0018\u0001 \u0001(\u0004\u0012\u0014\n\fproduct_name\u0018\u0002 \u0001(\t\u0012\u0010\n\bplatform\u0018\u0003 \u0001(\t\u0012\u0013\n\u000bapp_version\u0018\u0004 \u0001(\t\u0012\r\n\u0005model\u0018\u0005 \u0001(\t\u0012-\n\u000bupload_mode\u0018\u0006 \u0001(\u000e2\u0018.kuaishou.log.UploadMode\u0012,\n\nevent_info\u0018\u0007 \u0003(\u000b2\u0018.kuaishou.log.EventStats*o\n\nUploadMode\u0012\u000b\n\u0007UNKNOWN\u0010\u0000\u0012\u000e\n\nCLIENT_LOG\u0010\u0001\u0012\u0017\n\u0013CLIENT_LOG_REALTIME\u0010\u0002\u0012\u000b\n\u0007LOG_SDK\u0010\u0003\u0012\u0006\n\u0002H5\u0010\u0004\u0012\u0016\n\u0012CLIENT_LOG_INSTANT\u0010\u0005B:\n\u0019com.kuaishou.protobuf.logB\u001dClientLogStatisticReportProtob\u0006proto3"};
      Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
         public final ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
            ClientLogStatisticReportProto.descriptor = root;
            return null;
         }
      };
      Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
      internal_static_kuaishou_log_EventStats_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
      internal_static_kuaishou_log_EventStats_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_kuaishou_log_EventStats_descriptor, new String[]{"LogCount", "LogSize", "EventType"});
      internal_static_kuaishou_log_ClientLogStatisticReport_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(1);
      internal_static_kuaishou_log_ClientLogStatisticReport_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_kuaishou_log_ClientLogStatisticReport_descriptor, new String[]{"ServerTimestamp", "ProductName", "Platform", "AppVersion", "Model", "UploadMode", "EventInfo"});
   }

   public interface ClientLogStatisticReportOrBuilder extends MessageOrBuilder {
      long getServerTimestamp();

      String getProductName();

      ByteString getProductNameBytes();

      String getPlatform();

      ByteString getPlatformBytes();

      String getAppVersion();

      ByteString getAppVersionBytes();

      String getModel();

      ByteString getModelBytes();

      int getUploadModeValue();

      ClientLogStatisticReportProto.UploadMode getUploadMode();

      List<ClientLogStatisticReportProto.EventStats> getEventInfoList();

      ClientLogStatisticReportProto.EventStats getEventInfo(int index);

      int getEventInfoCount();

      List<? extends ClientLogStatisticReportProto.EventStatsOrBuilder> getEventInfoOrBuilderList();

      ClientLogStatisticReportProto.EventStatsOrBuilder getEventInfoOrBuilder(int index);
   }

   public static final class ClientLogStatisticReport extends GeneratedMessageV3 implements ClientLogStatisticReportProto.ClientLogStatisticReportOrBuilder {
      private static final long serialVersionUID = 0L;
      private int bitField0_;
      public static final int SERVER_TIMESTAMP_FIELD_NUMBER = 1;
      private long serverTimestamp_;
      public static final int PRODUCT_NAME_FIELD_NUMBER = 2;
      private volatile Object productName_;
      public static final int PLATFORM_FIELD_NUMBER = 3;
      private volatile Object platform_;
      public static final int APP_VERSION_FIELD_NUMBER = 4;
      private volatile Object appVersion_;
      public static final int MODEL_FIELD_NUMBER = 5;
      private volatile Object model_;
      public static final int UPLOAD_MODE_FIELD_NUMBER = 6;
      private int uploadMode_;
      public static final int EVENT_INFO_FIELD_NUMBER = 7;
      private List<ClientLogStatisticReportProto.EventStats> eventInfo_;
      private byte memoizedIsInitialized;
      private static final ClientLogStatisticReportProto.ClientLogStatisticReport DEFAULT_INSTANCE = new ClientLogStatisticReportProto.ClientLogStatisticReport();
      private static final Parser<ClientLogStatisticReportProto.ClientLogStatisticReport> PARSER = new AbstractParser<ClientLogStatisticReportProto.ClientLogStatisticReport>() {
         public final ClientLogStatisticReportProto.ClientLogStatisticReport parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            return new ClientLogStatisticReportProto.ClientLogStatisticReport(input, extensionRegistry);
         }
      };

      public final MessageLite getDefaultInstanceForType_2() {
         return this.getDefaultInstanceForType();
      }

      public final MessageLite.Builder newBuilderForType_2() {
         return this.newBuilderForType();
      }

      public final MessageLite.Builder toBuilder_2() {
         return this.toBuilder();
      }

      private ClientLogStatisticReport(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
         this();
         try {
            if(extensionRegistry == null) {
               throw new NullPointerException();
            }

            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            int mutableBitField = 0;

            while(!done) {
               try {
                  try {
                     int tag = input.readTag();
                     switch(tag) {
                     case 0:
                        done = true;
                        continue;
                     case 8:
                        this.serverTimestamp_ = input.readUInt64();
                        continue;
                     case 18:
                        this.productName_ = input.readStringRequireUtf8();
                        continue;
                     case 26:
                        this.platform_ = input.readStringRequireUtf8();
                        continue;
                     case 34:
                        this.appVersion_ = input.readStringRequireUtf8();
                        continue;
                     case 42:
                        this.model_ = input.readStringRequireUtf8();
                        continue;
                     case 48:
                        this.uploadMode_ = input.readEnum();
                        continue;
                     case 58:
                        if((mutableBitField & 64) != 64) {
                           this.eventInfo_ = new ArrayList<>();
                           mutableBitField |= 64;
                        }

                        this.eventInfo_.add(input.readMessage(ClientLogStatisticReportProto.EventStats.parser(), extensionRegistry));
                        continue;
                     default:
                        if(!this.parseUnknownFieldProto3(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                           done = true;
                        }
                        continue;
                     }
                  } catch (InvalidProtocolBufferException e) {
                     throw e.setUnfinishedMessage(this);
                  } catch (IOException e) {
                     throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                  }
               } catch (Throwable e) {
                  if((mutableBitField & 64) == 64) {
                     this.eventInfo_ = Collections.unmodifiableList(this.eventInfo_);
                  }

                  this.unknownFields = unknownFieldsBuilder.build();
                  this.makeExtensionsImmutable();
                  throw e;
               }
            }

            if((mutableBitField & 64) == 64) {
               this.eventInfo_ = Collections.unmodifiableList(this.eventInfo_);
            }

            this.unknownFields = unknownFieldsBuilder.build();
            this.makeExtensionsImmutable();
         } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
         }
      }

      private ClientLogStatisticReport(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      private ClientLogStatisticReport() {
         this.memoizedIsInitialized = -1;
         this.serverTimestamp_ = 0L;
         this.productName_ = "";
         this.platform_ = "";
         this.appVersion_ = "";
         this.model_ = "";
         this.uploadMode_ = 0;
         this.eventInfo_ = Collections.emptyList();
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return ClientLogStatisticReportProto.internal_static_kuaishou_log_ClientLogStatisticReport_descriptor;
      }

      protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return ClientLogStatisticReportProto.internal_static_kuaishou_log_ClientLogStatisticReport_fieldAccessorTable.ensureFieldAccessorsInitialized(ClientLogStatisticReportProto.ClientLogStatisticReport.class, ClientLogStatisticReportProto.ClientLogStatisticReport.Builder.class);
      }

      public final long getServerTimestamp() {
         return this.serverTimestamp_;
      }

      public final String getProductName() {
         Object ref = this.productName_;
         if(ref instanceof String) {
            return (String)ref;
         } else {
            String s = ((ByteString)ref).toStringUtf8();
            this.productName_ = s;
            return s;
         }
      }

      public final ByteString getProductNameBytes() {
         Object ref = this.productName_;
         if(ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.productName_ = bytes;
            return bytes;
         } else {
            return (ByteString)ref;
         }
      }

      public final String getPlatform() {
         Object ref = this.platform_;
         if(ref instanceof String) {
            return (String)ref;
         } else {
            String s = ((ByteString)ref).toStringUtf8();
            this.platform_ = s;
            return s;
         }
      }

      public final ByteString getPlatformBytes() {
         Object ref = this.platform_;
         if(ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.platform_ = bytes;
            return bytes;
         } else {
            return (ByteString)ref;
         }
      }

      public final String getAppVersion() {
         Object ref = this.appVersion_;
         if(ref instanceof String) {
            return (String)ref;
         } else {
            String s = ((ByteString)ref).toStringUtf8();
            this.appVersion_ = s;
            return s;
         }
      }

      public final ByteString getAppVersionBytes() {
         Object ref = this.appVersion_;
         if(ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.appVersion_ = bytes;
            return bytes;
         } else {
            return (ByteString)ref;
         }
      }

      public final String getModel() {
         Object ref = this.model_;
         if(ref instanceof String) {
            return (String)ref;
         } else {
            String s = ((ByteString)ref).toStringUtf8();
            this.model_ = s;
            return s;
         }
      }

      public final ByteString getModelBytes() {
         Object ref = this.model_;
         if(ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.model_ = bytes;
            return bytes;
         } else {
            return (ByteString)ref;
         }
      }

      public final int getUploadModeValue() {
         return this.uploadMode_;
      }

      public final ClientLogStatisticReportProto.UploadMode getUploadMode() {
         ClientLogStatisticReportProto.UploadMode mode = UploadMode.valueOf(this.uploadMode_);
         return mode == null?ClientLogStatisticReportProto.UploadMode.UNRECOGNIZED:mode;
      }

      public final List<ClientLogStatisticReportProto.EventStats> getEventInfoList() {
         return this.eventInfo_;
      }

      public final List<? extends ClientLogStatisticReportProto.EventStatsOrBuilder> getEventInfoOrBuilderList() {
         return this.eventInfo_;
      }

      public final int getEventInfoCount() {
         return this.eventInfo_.size();
      }

      public final ClientLogStatisticReportProto.EventStats getEventInfo(int index) {
         return this.eventInfo_.get(index);
      }

      public final ClientLogStatisticReportProto.EventStatsOrBuilder getEventInfoOrBuilder(int index) {
         return this.eventInfo_.get(index);
      }

      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if(isInitialized == 1) {
            return true;
         } else if(isInitialized == 0) {
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      public final void writeTo(CodedOutputStream output) throws IOException {
         if(this.serverTimestamp_ != 0L) {
            output.writeUInt64(1, this.serverTimestamp_);
         }

         if(!this.getProductNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, this.productName_);
         }

         if(!this.getPlatformBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, this.platform_);
         }

         if(!this.getAppVersionBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, this.appVersion_);
         }

         if(!this.getModelBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, this.model_);
         }

         if(this.uploadMode_ != ClientLogStatisticReportProto.UploadMode.UNKNOWN.getNumber()) {
            output.writeEnum(6, this.uploadMode_);
         }

         for(int i = 0; i < this.eventInfo_.size(); ++i) {
            output.writeMessage(7, this.eventInfo_.get(i));
         }

         this.unknownFields.writeTo(output);
      }

      public final int getSerializedSize() {
         int size = this.memoizedSize;
         if(size != -1) {
            return size;
         } else {
            size = 0;
            if(this.serverTimestamp_ != 0L) {
               size += CodedOutputStream.computeUInt64Size(1, this.serverTimestamp_);
            }

            if(!this.getProductNameBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(2, this.productName_);
            }

            if(!this.getPlatformBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(3, this.platform_);
            }

            if(!this.getAppVersionBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(4, this.appVersion_);
            }

            if(!this.getModelBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(5, this.model_);
            }

            if(this.uploadMode_ != ClientLogStatisticReportProto.UploadMode.UNKNOWN.getNumber()) {
               size += CodedOutputStream.computeEnumSize(6, this.uploadMode_);
            }

            for(int i = 0; i < this.eventInfo_.size(); ++i) {
               size += CodedOutputStream.computeMessageSize(7, this.eventInfo_.get(i));
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      public final boolean equals(Object obj) {
         if(obj == this) {
            return true;
         } else if(!(obj instanceof ClientLogStatisticReportProto.ClientLogStatisticReport)) {
            return super.equals(obj);
         } else {
            ClientLogStatisticReportProto.ClientLogStatisticReport other = (ClientLogStatisticReportProto.ClientLogStatisticReport)obj;
            boolean result = true;
            result = result && this.getServerTimestamp() == other.getServerTimestamp();
            result = result && this.getProductName().equals(other.getProductName());
            result = result && this.getPlatform().equals(other.getPlatform());
            result = result && this.getAppVersion().equals(other.getAppVersion());
            result = result && this.getModel().equals(other.getModel());
            result = result && this.uploadMode_ == other.uploadMode_;
            result = result && this.getEventInfoList().equals(other.getEventInfoList());
            return result && this.unknownFields.equals(other.unknownFields);
         }
      }

      public final int hashCode() {
         int hash = this.memoizedHashCode;
         if(hash != 0) {
            return hash;
         } else {
            hash = 779 + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + Internal.hashLong(this.getServerTimestamp());
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getProductName().hashCode();
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getPlatform().hashCode();
            hash = 37 * hash + 4;
            hash = 53 * hash + this.getAppVersion().hashCode();
            hash = 37 * hash + 5;
            hash = 53 * hash + this.getModel().hashCode();
            hash = 37 * hash + 6;
            hash = 53 * hash + this.uploadMode_;
            if(this.getEventInfoCount() > 0) {
               hash = 37 * hash + 7;
               hash = 53 * hash + this.getEventInfoList().hashCode();
            }

            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static ClientLogStatisticReportProto.ClientLogStatisticReport parseFrom(ByteBuffer data) {
         return (ClientLogStatisticReportProto.ClientLogStatisticReport)PARSER.parseFrom(data);
      }

      public static ClientLogStatisticReportProto.ClientLogStatisticReport parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) {
         return (ClientLogStatisticReportProto.ClientLogStatisticReport)PARSER.parseFrom(data, extensionRegistry);
      }

      public static ClientLogStatisticReportProto.ClientLogStatisticReport parseFrom(ByteString data) {
         return (ClientLogStatisticReportProto.ClientLogStatisticReport)PARSER.parseFrom(data);
      }

      public static ClientLogStatisticReportProto.ClientLogStatisticReport parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
         return (ClientLogStatisticReportProto.ClientLogStatisticReport)PARSER.parseFrom(data, extensionRegistry);
      }

      public static ClientLogStatisticReportProto.ClientLogStatisticReport parseFrom(byte[] data) {
         return (ClientLogStatisticReportProto.ClientLogStatisticReport)PARSER.parseFrom(data);
      }

      public static ClientLogStatisticReportProto.ClientLogStatisticReport parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
         return (ClientLogStatisticReportProto.ClientLogStatisticReport)PARSER.parseFrom(data, extensionRegistry);
      }

      public static ClientLogStatisticReportProto.ClientLogStatisticReport parseFrom(InputStream input) throws IOException {
         return (ClientLogStatisticReportProto.ClientLogStatisticReport)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static ClientLogStatisticReportProto.ClientLogStatisticReport parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (ClientLogStatisticReportProto.ClientLogStatisticReport)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static ClientLogStatisticReportProto.ClientLogStatisticReport parseDelimitedFrom(InputStream input) throws IOException {
         return (ClientLogStatisticReportProto.ClientLogStatisticReport)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static ClientLogStatisticReportProto.ClientLogStatisticReport parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (ClientLogStatisticReportProto.ClientLogStatisticReport)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static ClientLogStatisticReportProto.ClientLogStatisticReport parseFrom(CodedInputStream input) throws IOException {
         return (ClientLogStatisticReportProto.ClientLogStatisticReport)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static ClientLogStatisticReportProto.ClientLogStatisticReport parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (ClientLogStatisticReportProto.ClientLogStatisticReport)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public final ClientLogStatisticReportProto.ClientLogStatisticReport.Builder newBuilderForType() {
         return newBuilder();
      }

      public static ClientLogStatisticReportProto.ClientLogStatisticReport.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static ClientLogStatisticReportProto.ClientLogStatisticReport.Builder newBuilder(ClientLogStatisticReportProto.ClientLogStatisticReport prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public final ClientLogStatisticReportProto.ClientLogStatisticReport.Builder toBuilder() {
         return this == DEFAULT_INSTANCE?new ClientLogStatisticReportProto.ClientLogStatisticReport.Builder():(new ClientLogStatisticReportProto.ClientLogStatisticReport.Builder()).mergeFrom(this);
      }

      protected final ClientLogStatisticReportProto.ClientLogStatisticReport.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         return new ClientLogStatisticReportProto.ClientLogStatisticReport.Builder(parent);
      }

      public static ClientLogStatisticReportProto.ClientLogStatisticReport getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<ClientLogStatisticReportProto.ClientLogStatisticReport> parser() {
         return PARSER;
      }

      public final Parser<ClientLogStatisticReportProto.ClientLogStatisticReport> getParserForType() {
         return PARSER;
      }

      public final ClientLogStatisticReportProto.ClientLogStatisticReport getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      // Rethrows a checked exception without declaring it.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T)thrown;
      }

      public static final class Builder extends GeneratedMessageV3.Builder implements ClientLogStatisticReportProto.ClientLogStatisticReportOrBuilder {
         private int bitField0_;
         private long serverTimestamp_;
         private Object productName_;
         private Object platform_;
         private Object appVersion_;
         private Object model_;
         private int uploadMode_;
         private List<ClientLogStatisticReportProto.EventStats> eventInfo_;
         private RepeatedFieldBuilderV3<ClientLogStatisticReportProto.EventStats, ClientLogStatisticReportProto.EventStats.Builder, ClientLogStatisticReportProto.EventStatsOrBuilder> eventInfoBuilder_;

         public final Message.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return this.addRepeatedField_2(field, value);
         }

         public final MessageLite buildPartial_2() {
            return this.buildPartial();
         }

         public final GeneratedMessageV3.Builder clear_4() {
            return this.clear_2();
         }

         public final Message.Builder clear() {
            return this.clear_2();
         }

         public final MessageLite.Builder clear_3() {
            return this.clear_2();
         }

         public final Message.Builder clearField(Descriptors.FieldDescriptor field) {
            return this.clearField_2(field);
         }

         public final GeneratedMessageV3.Builder clearOneof_3(Descriptors.OneofDescriptor oneof) {
            return this.clearOneof_2(oneof);
         }

         public final Message.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return this.clearOneof_2(oneof);
         }

         public final AbstractMessageLite.Builder clone_3() {
            return this.clone_4();
         }

         public final GeneratedMessageV3.Builder clone_6() {
            return this.clone_4();
         }

         public final Message.Builder clone_2() {
            return this.clone_4();
         }

         public final MessageLite.Builder clone_5() {
            return this.clone_4();
         }

         public final Object clone() {
            return this.clone_4();
         }

         public final MessageLite getDefaultInstanceForType_2() {
            return this.getDefaultInstanceForType();
         }

         public final AbstractMessageLite.Builder mergeFrom_3(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            return this.mergeFrom_5(input, extensionRegistry);
         }

         public final Message.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            return this.mergeFrom_5(input, extensionRegistry);
         }

         public final Message.Builder mergeFrom(Message other) {
            return this.mergeFrom_2(other);
         }

         public final MessageLite.Builder mergeFrom_4(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            return this.mergeFrom_5(input, extensionRegistry);
         }

         public final GeneratedMessageV3.Builder mergeUnknownFields_3(UnknownFieldSet unknownFields) {
            return this.mergeUnknownFields_2(unknownFields);
         }

         public final Message.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return this.mergeUnknownFields_2(unknownFields);
         }

         public final Message.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return this.setField_2(field, value);
         }

         public final Message.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return this.setRepeatedField_2(field, index, value);
         }

         public final Message.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return this.setUnknownFields_2(unknownFields);
         }

         public static final Descriptors.Descriptor getDescriptor() {
            return ClientLogStatisticReportProto.internal_static_kuaishou_log_ClientLogStatisticReport_descriptor;
         }

         protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ClientLogStatisticReportProto.internal_static_kuaishou_log_ClientLogStatisticReport_fieldAccessorTable.ensureFieldAccessorsInitialized(ClientLogStatisticReportProto.ClientLogStatisticReport.class, ClientLogStatisticReportProto.ClientLogStatisticReport.Builder.class);
         }

         private Builder() {
            this.productName_ = "";
            this.platform_ = "";
            this.appVersion_ = "";
            this.model_ = "";
            this.uploadMode_ = 0;
            this.eventInfo_ = Collections.emptyList();
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.productName_ = "";
            this.platform_ = "";
            this.appVersion_ = "";
            this.model_ = "";
            this.uploadMode_ = 0;
            this.eventInfo_ = Collections.emptyList();
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if(ClientLogStatisticReportProto.ClientLogStatisticReport.alwaysUseFieldBuilders) {
               this.getEventInfoFieldBuilder();
            }

         }

         public final ClientLogStatisticReportProto.ClientLogStatisticReport.Builder clear_2() {
            super.clear_4();
            this.serverTimestamp_ = 0L;
            this.productName_ = "";
            this.platform_ = "";
            this.appVersion_ = "";
            this.model_ = "";
            this.uploadMode_ = 0;
            if(this.eventInfoBuilder_ == null) {
               this.eventInfo_ = Collections.emptyList();
               this.bitField0_ &= -65;
            } else {
               this.eventInfoBuilder_.clear();
            }

            return this;
         }

         public final Descriptors.Descriptor getDescriptorForType() {
            return ClientLogStatisticReportProto.internal_static_kuaishou_log_ClientLogStatisticReport_descriptor;
         }

         public final ClientLogStatisticReportProto.ClientLogStatisticReport getDefaultInstanceForType() {
            return ClientLogStatisticReportProto.ClientLogStatisticReport.getDefaultInstance();
         }

         public final ClientLogStatisticReportProto.ClientLogStatisticReport build() {
            ClientLogStatisticReportProto.ClientLogStatisticReport result = this.buildPartial();
            if(!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public final ClientLogStatisticReportProto.ClientLogStatisticReport buildPartial() {
            ClientLogStatisticReportProto.ClientLogStatisticReport result = new ClientLogStatisticReportProto.ClientLogStatisticReport(this);
            result.serverTimestamp_ = this.serverTimestamp_;
            result.productName_ = this.productName_;
            result.platform_ = this.platform_;
            result.appVersion_ = this.appVersion_;
            result.model_ = this.model_;
            result.uploadMode_ = this.uploadMode_;
            if(this.eventInfoBuilder_ == null) {
               if((this.bitField0_ & 64) == 64) {
                  this.eventInfo_ = Collections.unmodifiableList(this.eventInfo_);
                  this.bitField0_ &= -65;
               }

               result.eventInfo_ = this.eventInfo_;
            } else {
               result.eventInfo_ = this.eventInfoBuilder_.build();
            }

            result.bitField0_ = 0;
            this.onBuilt();
            return result;
         }

         public final ClientLogStatisticReportProto.ClientLogStatisticReport.Builder clone_4() {
            return (ClientLogStatisticReportProto.ClientLogStatisticReport.Builder)super.clone_6();
         }

         public final ClientLogStatisticReportProto.ClientLogStatisticReport.Builder setField_2(Descriptors.FieldDescriptor field, Object value) {
            return (ClientLogStatisticReportProto.ClientLogStatisticReport.Builder)super.setField_2(field, value);
         }

         public final ClientLogStatisticReportProto.ClientLogStatisticReport.Builder clearField_2(Descriptors.FieldDescriptor field) {
            return (ClientLogStatisticReportProto.ClientLogStatisticReport.Builder)super.clearField_2(field);
         }

         public final ClientLogStatisticReportProto.ClientLogStatisticReport.Builder clearOneof_2(Descriptors.OneofDescriptor oneof) {
            return (ClientLogStatisticReportProto.ClientLogStatisticReport.Builder)super.clearOneof_3(oneof);
         }

         public final ClientLogStatisticReportProto.ClientLogStatisticReport.Builder setRepeatedField_2(Descriptors.FieldDescriptor field, int index, Object value) {
            return (ClientLogStatisticReportProto.ClientLogStatisticReport.Builder)super.setRepeatedField_2(field, index, value);
         }

         public final ClientLogStatisticReportProto.ClientLogStatisticReport.Builder addRepeatedField_2(Descriptors.FieldDescriptor field, Object value) {
            return (ClientLogStatisticReportProto.ClientLogStatisticReport.Builder)super.addRepeatedField_2(field, value);
         }

         public final ClientLogStatisticReportProto.ClientLogStatisticReport.Builder mergeFrom_2(Message other) {
            if(other instanceof ClientLogStatisticReportProto.ClientLogStatisticReport) {
               return this.mergeFrom((ClientLogStatisticReportProto.ClientLogStatisticReport)other);
            } else {
               super.mergeFrom_2(other);
               return this;
            }
         }

         public final ClientLogStatisticReportProto.ClientLogStatisticReport.Builder mergeFrom(ClientLogStatisticReportProto.ClientLogStatisticReport other) {
            if(other == ClientLogStatisticReportProto.ClientLogStatisticReport.getDefaultInstance()) {
               return this;
            } else {
               if(other.getServerTimestamp() != 0L) {
                  this.setServerTimestamp(other.getServerTimestamp());
               }

               if(!other.getProductName().isEmpty()) {
                  this.productName_ = other.productName_;
                  this.onChanged();
               }

               if(!other.getPlatform().isEmpty()) {
                  this.platform_ = other.platform_;
                  this.onChanged();
               }

               if(!other.getAppVersion().isEmpty()) {
                  this.appVersion_ = other.appVersion_;
                  this.onChanged();
               }

               if(!other.getModel().isEmpty()) {
                  this.model_ = other.model_;
                  this.onChanged();
               }

               if(other.uploadMode_ != 0) {
                  this.setUploadModeValue(other.getUploadModeValue());
               }

               if(this.eventInfoBuilder_ == null) {
                  if(!other.eventInfo_.isEmpty()) {
                     if(this.eventInfo_.isEmpty()) {
                        this.eventInfo_ = other.eventInfo_;
                        this.bitField0_ &= -65;
                     } else {
                        this.ensureEventInfoIsMutable();
                        this.eventInfo_.addAll(other.eventInfo_);
                     }

                     this.onChanged();
                  }
               } else if(!other.eventInfo_.isEmpty()) {
                  if(this.eventInfoBuilder_.isEmpty()) {
                     this.eventInfoBuilder_.dispose();
                     this.eventInfoBuilder_ = null;
                     this.eventInfo_ = other.eventInfo_;
                     this.bitField0_ &= -65;
                     this.eventInfoBuilder_ = ClientLogStatisticReportProto.ClientLogStatisticReport.alwaysUseFieldBuilders?this.getEventInfoFieldBuilder():null;
                  } else {
                     this.eventInfoBuilder_.addAllMessages(other.eventInfo_);
                  }
               }

               this.mergeUnknownFields_2(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         public final ClientLogStatisticReportProto.ClientLogStatisticReport.Builder mergeFrom_5(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            try {
               ClientLogStatisticReportProto.ClientLogStatisticReport unfinished = null;

               ClientLogStatisticReportProto.ClientLogStatisticReport parsed;
               try {
                  if(false) {
                     throw (InvalidProtocolBufferException)null;
                  }

                  parsed = (ClientLogStatisticReportProto.ClientLogStatisticReport)ClientLogStatisticReportProto.ClientLogStatisticReport.PARSER.parsePartialFrom(input, extensionRegistry);
               } catch (InvalidProtocolBufferException e) {
                  unfinished = (ClientLogStatisticReportProto.ClientLogStatisticReport)e.getUnfinishedMessage();
                  throw e.unwrapIOException();
               } finally {
                  if(unfinished != null) {
                     this.mergeFrom(unfinished);
                  }

               }

               if(parsed != null) {
                  this.mergeFrom(parsed);
               }

               return this;
            } catch (Throwable undeclared) {
               throw sneakyThrow(undeclared);
            }
         }

         public final long getServerTimestamp() {
            return this.serverTimestamp_;
         }

         public final ClientLogStatisticReportProto.ClientLogStatisticReport.Builder setServerTimestamp(long value) {
            this.serverTimestamp_ = value;
            this.onChanged();
            return this;
         }

         public final ClientLogStatisticReportProto.ClientLogStatisticReport.Builder clearServerTimestamp() {
            this.serverTimestamp_ = 0L;
            this.onChanged();
            return this;
         }

         public final String getProductName() {
            Object ref = this.productName_;
            if(!(ref instanceof String)) {
               String s = ((ByteString)ref).toStringUtf8();
               this.productName_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public final ByteString getProductNameBytes() {
            Object ref = this.productName_;
            if(ref instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)ref);
               this.productName_ = bytes;
               return bytes;
            } else {
               return (ByteString)ref;
            }
         }

         public final ClientLogStatisticReportProto.ClientLogStatisticReport.Builder setProductName(String value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               this.productName_ = value;
               this.onChanged();
               return this;
            }
         }

         public final ClientLogStatisticReportProto.ClientLogStatisticReport.Builder clearProductName() {
            this.productName_ = ClientLogStatisticReportProto.ClientLogStatisticReport.getDefaultInstance().getProductName();
            this.onChanged();
            return this;
         }

         public final ClientLogStatisticReportProto.ClientLogStatisticReport.Builder setProductNameBytes(ByteString value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               ClientLogStatisticReportProto.ClientLogStatisticReport.checkByteStringIsUtf8(value);
               this.productName_ = value;
               this.onChanged();
               return this;
            }
         }

         public final String getPlatform() {
            Object ref = this.platform_;
            if(!(ref instanceof String)) {
               String s = ((ByteString)ref).toStringUtf8();
               this.platform_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public final ByteString getPlatformBytes() {
            Object ref = this.platform_;
            if(ref instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)ref);
               this.platform_ = bytes;
               return bytes;
            } else {
               return (ByteString)ref;
            }
         }

         public final ClientLogStatisticReportProto.ClientLogStatisticReport.Builder setPlatform(String value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               this.platform_ = value;
               this.onChanged();
               return this;
            }
         }

         public final ClientLogStatisticReportProto.ClientLogStatisticReport.Builder clearPlatform() {
            this.platform_ = ClientLogStatisticReportProto.ClientLogStatisticReport.getDefaultInstance().getPlatform();
            this.onChanged();
            return this;
         }

         public final ClientLogStatisticReportProto.ClientLogStatisticReport.Builder setPlatformBytes(ByteString value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               ClientLogStatisticReportProto.ClientLogStatisticReport.checkByteStringIsUtf8(value);
               this.platform_ = value;
               this.onChanged();
               return this;
            }
         }

         public final String getAppVersion() {
            Object ref = this.appVersion_;
            if(!(ref instanceof String)) {
               String s = ((ByteString)ref).toStringUtf8();
               this.appVersion_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public final ByteString getAppVersionBytes() {
            Object ref = this.appVersion_;
            if(ref instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)ref);
               this.appVersion_ = bytes;
               return bytes;
            } else {
               return (ByteString)ref;
            }
         }

         public final ClientLogStatisticReportProto.ClientLogStatisticReport.Builder setAppVersion(String value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               this.appVersion_ = value;
               this.onChanged();
               return this;
            }
         }

         public final ClientLogStatisticReportProto.ClientLogStatisticReport.Builder clearAppVersion() {
            this.appVersion_ = ClientLogStatisticReportProto.ClientLogStatisticReport.getDefaultInstance().getAppVersion();
            this.onChanged();
            return this;
         }

         public final ClientLogStatisticReportProto.ClientLogStatisticReport.Builder setAppVersionBytes(ByteString value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               ClientLogStatisticReportProto.ClientLogStatisticReport.checkByteStringIsUtf8(value);
               this.appVersion_ = value;
               this.onChanged();
               return this;
            }
         }

         public final String getModel() {
            Object ref = this.model_;
            if(!(ref instanceof String)) {
               String s = ((ByteString)ref).toStringUtf8();
               this.model_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public final ByteString getModelBytes() {
            Object ref = this.model_;
            if(ref instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)ref);
               this.model_ = bytes;
               return bytes;
            } else {
               return (ByteString)ref;
            }
         }

         public final ClientLogStatisticReportProto.ClientLogStatisticReport.Builder setModel(String value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               this.model_ = value;
               this.onChanged();
               return this;
            }
         }

         public final ClientLogStatisticReportProto.ClientLogStatisticReport.Builder clearModel() {
            this.model_ = ClientLogStatisticReportProto.ClientLogStatisticReport.getDefaultInstance().getModel();
            this.onChanged();
            return this;
         }

         public final ClientLogStatisticReportProto.ClientLogStatisticReport.Builder setModelBytes(ByteString value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               ClientLogStatisticReportProto.ClientLogStatisticReport.checkByteStringIsUtf8(value);
               this.model_ = value;
               this.onChanged();
               return this;
            }
         }

         public final int getUploadModeValue() {
            return this.uploadMode_;
         }

         public final ClientLogStatisticReportProto.ClientLogStatisticReport.Builder setUploadModeValue(int value) {
            this.uploadMode_ = value;
            this.onChanged();
            return this;
         }

         public final ClientLogStatisticReportProto.UploadMode getUploadMode() {
            ClientLogStatisticReportProto.UploadMode mode = UploadMode.valueOf(this.uploadMode_);
            return mode == null?ClientLogStatisticReportProto.UploadMode.UNRECOGNIZED:mode;
         }

         public final ClientLogStatisticReportProto.ClientLogStatisticReport.Builder setUploadMode(ClientLogStatisticReportProto.UploadMode value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               this.uploadMode_ = value.getNumber();
               this.onChanged();
               return this;
            }
         }

         public final ClientLogStatisticReportProto.ClientLogStatisticReport.Builder clearUploadMode() {
            this.uploadMode_ = 0;
            this.onChanged();
            return this;
         }

         private void ensureEventInfoIsMutable() {
            if((this.bitField0_ & 64) != 64) {
               this.eventInfo_ = new ArrayList<>(this.eventInfo_);
               this.bitField0_ |= 64;
            }

         }

         public final List<ClientLogStatisticReportProto.EventStats> getEventInfoList() {
            return this.eventInfoBuilder_ == null?Collections.unmodifiableList(this.eventInfo_):this.eventInfoBuilder_.getMessageList();
         }

         public final int getEventInfoCount() {
            return this.eventInfoBuilder_ == null?this.eventInfo_.size():this.eventInfoBuilder_.getCount();
         }

         public final ClientLogStatisticReportProto.EventStats getEventInfo(int index) {
            return this.eventInfoBuilder_ == null?(ClientLogStatisticReportProto.EventStats)this.eventInfo_.get(index):(ClientLogStatisticReportProto.EventStats)this.eventInfoBuilder_.getMessage(index);
         }

         public final ClientLogStatisticReportProto.ClientLogStatisticReport.Builder setEventInfo(int index, ClientLogStatisticReportProto.EventStats value) {
            if(this.eventInfoBuilder_ == null) {
               if(value == null) {
                  throw new NullPointerException();
               }

               this.ensureEventInfoIsMutable();
               this.eventInfo_.set(index, value);
               this.onChanged();
            } else {
               this.eventInfoBuilder_.setMessage(index, value);
            }

            return this;
         }

         public final ClientLogStatisticReportProto.ClientLogStatisticReport.Builder setEventInfo(int index, ClientLogStatisticReportProto.EventStats.Builder builderForValue) {
            if(this.eventInfoBuilder_ == null) {
               this.ensureEventInfoIsMutable();
               this.eventInfo_.set(index, builderForValue.build());
               this.onChanged();
            } else {
               this.eventInfoBuilder_.setMessage(index, builderForValue.build());
            }

            return this;
         }

         public final ClientLogStatisticReportProto.ClientLogStatisticReport.Builder addEventInfo(ClientLogStatisticReportProto.EventStats value) {
            if(this.eventInfoBuilder_ == null) {
               if(value == null) {
                  throw new NullPointerException();
               }

               this.ensureEventInfoIsMutable();
               this.eventInfo_.add(value);
               this.onChanged();
            } else {
               this.eventInfoBuilder_.addMessage(value);
            }

            return this;
         }

         public final ClientLogStatisticReportProto.ClientLogStatisticReport.Builder addEventInfo(int index, ClientLogStatisticReportProto.EventStats value) {
            if(this.eventInfoBuilder_ == null) {
               if(value == null) {
                  throw new NullPointerException();
               }

               this.ensureEventInfoIsMutable();
               this.eventInfo_.add(index, value);
               this.onChanged();
            } else {
               this.eventInfoBuilder_.addMessage(index, value);
            }

            return this;
         }

         public final ClientLogStatisticReportProto.ClientLogStatisticReport.Builder addEventInfo(ClientLogStatisticReportProto.EventStats.Builder builderForValue) {
            if(this.eventInfoBuilder_ == null) {
               this.ensureEventInfoIsMutable();
               this.eventInfo_.add(builderForValue.build());
               this.onChanged();
            } else {
               this.eventInfoBuilder_.addMessage(builderForValue.build());
            }

            return this;
         }

         public final ClientLogStatisticReportProto.ClientLogStatisticReport.Builder addEventInfo(int index, ClientLogStatisticReportProto.EventStats.Builder builderForValue) {
            if(this.eventInfoBuilder_ == null) {
               this.ensureEventInfoIsMutable();
               this.eventInfo_.add(index, builderForValue.build());
               this.onChanged();
            } else {
               this.eventInfoBuilder_.addMessage(index, builderForValue.build());
            }

            return this;
         }

         public final ClientLogStatisticReportProto.ClientLogStatisticReport.Builder addAllEventInfo(Iterable<? extends ClientLogStatisticReportProto.EventStats> values) {
            if(this.eventInfoBuilder_ == null) {
               this.ensureEventInfoIsMutable();
               AbstractMessageLite.Builder.addAll(values, this.eventInfo_);
               this.onChanged();
            } else {
               this.eventInfoBuilder_.addAllMessages(values);
            }

            return this;
         }

         public final ClientLogStatisticReportProto.ClientLogStatisticReport.Builder clearEventInfo() {
            if(this.eventInfoBuilder_ == null) {
               this.eventInfo_ = Collections.emptyList();
               this.bitField0_ &= -65;
               this.onChanged();
            } else {
               this.eventInfoBuilder_.clear();
            }

            return this;
         }

         public final ClientLogStatisticReportProto.ClientLogStatisticReport.Builder removeEventInfo(int index) {
            if(this.eventInfoBuilder_ == null) {
               this.ensureEventInfoIsMutable();
               this.eventInfo_.remove(index);
               this.onChanged();
            } else {
               this.eventInfoBuilder_.remove(index);
            }

            return this;
         }

         public final ClientLogStatisticReportProto.EventStats.Builder getEventInfoBuilder(int index) {
            return (ClientLogStatisticReportProto.EventStats.Builder)this.getEventInfoFieldBuilder().getBuilder(index);
         }

         public final ClientLogStatisticReportProto.EventStatsOrBuilder getEventInfoOrBuilder(int index) {
            return this.eventInfoBuilder_ == null?(ClientLogStatisticReportProto.EventStatsOrBuilder)this.eventInfo_.get(index):(ClientLogStatisticReportProto.EventStatsOrBuilder)this.eventInfoBuilder_.getMessageOrBuilder(index);
         }

         public final List<? extends ClientLogStatisticReportProto.EventStatsOrBuilder> getEventInfoOrBuilderList() {
            return this.eventInfoBuilder_ != null?this.eventInfoBuilder_.getMessageOrBuilderList():Collections.unmodifiableList(this.eventInfo_);
         }

         public final ClientLogStatisticReportProto.EventStats.Builder addEventInfoBuilder() {
            return (ClientLogStatisticReportProto.EventStats.Builder)this.getEventInfoFieldBuilder().addBuilder(ClientLogStatisticReportProto.EventStats.getDefaultInstance());
         }

         public final ClientLogStatisticReportProto.EventStats.Builder addEventInfoBuilder(int index) {
            return (ClientLogStatisticReportProto.EventStats.Builder)this.getEventInfoFieldBuilder().addBuilder(index, ClientLogStatisticReportProto.EventStats.getDefaultInstance());
         }

         public final List<ClientLogStatisticReportProto.EventStats.Builder> getEventInfoBuilderList() {
            return this.getEventInfoFieldBuilder().getBuilderList();
         }

         private RepeatedFieldBuilderV3<ClientLogStatisticReportProto.EventStats, ClientLogStatisticReportProto.EventStats.Builder, ClientLogStatisticReportProto.EventStatsOrBuilder> getEventInfoFieldBuilder() {
            if(this.eventInfoBuilder_ == null) {
               this.eventInfoBuilder_ = new RepeatedFieldBuilderV3<>(this.eventInfo_, (this.bitField0_ & 64) == 64, this.getParentForChildren(), this.isClean());
               this.eventInfo_ = null;
            }

            return this.eventInfoBuilder_;
         }

         public final ClientLogStatisticReportProto.ClientLogStatisticReport.Builder setUnknownFields_2(UnknownFieldSet unknownFields) {
            return (ClientLogStatisticReportProto.ClientLogStatisticReport.Builder)super.setUnknownFieldsProto3(unknownFields);
         }

         public final ClientLogStatisticReportProto.ClientLogStatisticReport.Builder mergeUnknownFields_2(UnknownFieldSet unknownFields) {
            return (ClientLogStatisticReportProto.ClientLogStatisticReport.Builder)super.mergeUnknownFields_3(unknownFields);
         }

         // Rethrows a checked exception without declaring it.
         @SuppressWarnings("unchecked")
         private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T)thrown;
         }
      }
   }

   public interface EventStatsOrBuilder extends MessageOrBuilder {
      int getLogCount();

      long getLogSize();

      String getEventType();

      ByteString getEventTypeBytes();
   }

   public static final class EventStats extends GeneratedMessageV3 implements ClientLogStatisticReportProto.EventStatsOrBuilder {
      private static final long serialVersionUID = 0L;
      public static final int LOG_COUNT_FIELD_NUMBER = 1;
      private int logCount_;
      public static final int LOG_SIZE_FIELD_NUMBER = 2;
      private long logSize_;
      public static final int EVENT_TYPE_FIELD_NUMBER = 3;
      private volatile Object eventType_;
      private byte memoizedIsInitialized;
      private static final ClientLogStatisticReportProto.EventStats DEFAULT_INSTANCE = new ClientLogStatisticReportProto.EventStats();
      private static final Parser<ClientLogStatisticReportProto.EventStats> PARSER = new AbstractParser<ClientLogStatisticReportProto.EventStats>() {
         public final ClientLogStatisticReportProto.EventStats parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            return new ClientLogStatisticReportProto.EventStats(input, extensionRegistry);
         }
      };

      public final MessageLite getDefaultInstanceForType_2() {
         return this.getDefaultInstanceForType();
      }

      public final MessageLite.Builder newBuilderForType_2() {
         return this.newBuilderForType();
      }

      public final MessageLite.Builder toBuilder_2() {
         return this.toBuilder();
      }

      private EventStats(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
         this();
         try {
            if(extensionRegistry == null) {
               throw new NullPointerException();
            }

            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;

            while(!done) {
               try {
                  try {
                     int tag = input.readTag();
                     switch(tag) {
                     case 0:
                        done = true;
                        continue;
                     case 8:
                        this.logCount_ = input.readInt32();
                        continue;
                     case 16:
                        this.logSize_ = input.readUInt64();
                        continue;
                     case 26:
                        this.eventType_ = input.readStringRequireUtf8();
                        continue;
                     default:
                        if(!this.parseUnknownFieldProto3(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                           done = true;
                        }
                        continue;
                     }
                  } catch (InvalidProtocolBufferException e) {
                     throw e.setUnfinishedMessage(this);
                  } catch (IOException e) {
                     throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                  }
               } catch (Throwable e) {
                  this.unknownFields = unknownFieldsBuilder.build();
                  this.makeExtensionsImmutable();
                  throw e;
               }
            }

            this.unknownFields = unknownFieldsBuilder.build();
            this.makeExtensionsImmutable();
         } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
         }
      }

      private EventStats(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      private EventStats() {
         this.memoizedIsInitialized = -1;
         this.logCount_ = 0;
         this.logSize_ = 0L;
         this.eventType_ = "";
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return ClientLogStatisticReportProto.internal_static_kuaishou_log_EventStats_descriptor;
      }

      protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return ClientLogStatisticReportProto.internal_static_kuaishou_log_EventStats_fieldAccessorTable.ensureFieldAccessorsInitialized(ClientLogStatisticReportProto.EventStats.class, ClientLogStatisticReportProto.EventStats.Builder.class);
      }

      public final int getLogCount() {
         return this.logCount_;
      }

      public final long getLogSize() {
         return this.logSize_;
      }

      public final String getEventType() {
         Object ref = this.eventType_;
         if(ref instanceof String) {
            return (String)ref;
         } else {
            String s = ((ByteString)ref).toStringUtf8();
            this.eventType_ = s;
            return s;
         }
      }

      public final ByteString getEventTypeBytes() {
         Object ref = this.eventType_;
         if(ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.eventType_ = bytes;
            return bytes;
         } else {
            return (ByteString)ref;
         }
      }

      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if(isInitialized == 1) {
            return true;
         } else if(isInitialized == 0) {
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      public final void writeTo(CodedOutputStream output) throws IOException {
         if(this.logCount_ != 0) {
            output.writeInt32(1, this.logCount_);
         }

         if(this.logSize_ != 0L) {
            output.writeUInt64(2, this.logSize_);
         }

         if(!this.getEventTypeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, this.eventType_);
         }

         this.unknownFields.writeTo(output);
      }

      public final int getSerializedSize() {
         int size = this.memoizedSize;
         if(size != -1) {
            return size;
         } else {
            size = 0;
            if(this.logCount_ != 0) {
               size += CodedOutputStream.computeInt32Size(1, this.logCount_);
            }

            if(this.logSize_ != 0L) {
               size += CodedOutputStream.computeUInt64Size(2, this.logSize_);
            }

            if(!this.getEventTypeBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(3, this.eventType_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      public final boolean equals(Object obj) {
         if(obj == this) {
            return true;
         } else if(!(obj instanceof ClientLogStatisticReportProto.EventStats)) {
            return super.equals(obj);
         } else {
            ClientLogStatisticReportProto.EventStats other = (ClientLogStatisticReportProto.EventStats)obj;
            boolean result = true;
            result = result && this.getLogCount() == other.getLogCount();
            result = result && this.getLogSize() == other.getLogSize();
            result = result && this.getEventType().equals(other.getEventType());
            return result && this.unknownFields.equals(other.unknownFields);
         }
      }

      public final int hashCode() {
         int hash = this.memoizedHashCode;
         if(hash != 0) {
            return hash;
         } else {
            hash = 779 + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getLogCount();
            hash = 37 * hash + 2;
            hash = 53 * hash + Internal.hashLong(this.getLogSize());
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getEventType().hashCode();
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static ClientLogStatisticReportProto.EventStats parseFrom(ByteBuffer data) {
         return (ClientLogStatisticReportProto.EventStats)PARSER.parseFrom(data);
      }

      public static ClientLogStatisticReportProto.EventStats parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) {
         return (ClientLogStatisticReportProto.EventStats)PARSER.parseFrom(data, extensionRegistry);
      }

      public static ClientLogStatisticReportProto.EventStats parseFrom(ByteString data) {
         return (ClientLogStatisticReportProto.EventStats)PARSER.parseFrom(data);
      }

      public static ClientLogStatisticReportProto.EventStats parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
         return (ClientLogStatisticReportProto.EventStats)PARSER.parseFrom(data, extensionRegistry);
      }

      public static ClientLogStatisticReportProto.EventStats parseFrom(byte[] data) {
         return (ClientLogStatisticReportProto.EventStats)PARSER.parseFrom(data);
      }

      public static ClientLogStatisticReportProto.EventStats parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
         return (ClientLogStatisticReportProto.EventStats)PARSER.parseFrom(data, extensionRegistry);
      }

      public static ClientLogStatisticReportProto.EventStats parseFrom(InputStream input) throws IOException {
         return (ClientLogStatisticReportProto.EventStats)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static ClientLogStatisticReportProto.EventStats parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (ClientLogStatisticReportProto.EventStats)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static ClientLogStatisticReportProto.EventStats parseDelimitedFrom(InputStream input) throws IOException {
         return (ClientLogStatisticReportProto.EventStats)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static ClientLogStatisticReportProto.EventStats parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (ClientLogStatisticReportProto.EventStats)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static ClientLogStatisticReportProto.EventStats parseFrom(CodedInputStream input) throws IOException {
         return (ClientLogStatisticReportProto.EventStats)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static ClientLogStatisticReportProto.EventStats parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (ClientLogStatisticReportProto.EventStats)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public final ClientLogStatisticReportProto.EventStats.Builder newBuilderForType() {
         return newBuilder();
      }

      public static ClientLogStatisticReportProto.EventStats.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static ClientLogStatisticReportProto.EventStats.Builder newBuilder(ClientLogStatisticReportProto.EventStats prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public final ClientLogStatisticReportProto.EventStats.Builder toBuilder() {
         return this == DEFAULT_INSTANCE?new ClientLogStatisticReportProto.EventStats.Builder():(new ClientLogStatisticReportProto.EventStats.Builder()).mergeFrom(this);
      }

      protected final ClientLogStatisticReportProto.EventStats.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         return new ClientLogStatisticReportProto.EventStats.Builder(parent);
      }

      public static ClientLogStatisticReportProto.EventStats getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<ClientLogStatisticReportProto.EventStats> parser() {
         return PARSER;
      }

      public final Parser<ClientLogStatisticReportProto.EventStats> getParserForType() {
         return PARSER;
      }

      public final ClientLogStatisticReportProto.EventStats getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      // Rethrows a checked exception without declaring it.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T)thrown;
      }

      public static final class Builder extends GeneratedMessageV3.Builder implements ClientLogStatisticReportProto.EventStatsOrBuilder {
         private int logCount_;
         private long logSize_;
         private Object eventType_;

         public final Message.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return this.addRepeatedField_2(field, value);
         }

         public final MessageLite buildPartial_2() {
            return this.buildPartial();
         }

         public final GeneratedMessageV3.Builder clear_4() {
            return this.clear_2();
         }

         public final Message.Builder clear() {
            return this.clear_2();
         }

         public final MessageLite.Builder clear_3() {
            return this.clear_2();
         }

         public final Message.Builder clearField(Descriptors.FieldDescriptor field) {
            return this.clearField_2(field);
         }

         public final GeneratedMessageV3.Builder clearOneof_3(Descriptors.OneofDescriptor oneof) {
            return this.clearOneof_2(oneof);
         }

         public final Message.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return this.clearOneof_2(oneof);
         }

         public final AbstractMessageLite.Builder clone_3() {
            return this.clone_4();
         }

         public final GeneratedMessageV3.Builder clone_6() {
            return this.clone_4();
         }

         public final Message.Builder clone_2() {
            return this.clone_4();
         }

         public final MessageLite.Builder clone_5() {
            return this.clone_4();
         }

         public final Object clone() {
            return this.clone_4();
         }

         public final MessageLite getDefaultInstanceForType_2() {
            return this.getDefaultInstanceForType();
         }

         public final AbstractMessageLite.Builder mergeFrom_3(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            return this.mergeFrom_5(input, extensionRegistry);
         }

         public final Message.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            return this.mergeFrom_5(input, extensionRegistry);
         }

         public final Message.Builder mergeFrom(Message other) {
            return this.mergeFrom_2(other);
         }

         public final MessageLite.Builder mergeFrom_4(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            return this.mergeFrom_5(input, extensionRegistry);
         }

         public final GeneratedMessageV3.Builder mergeUnknownFields_3(UnknownFieldSet unknownFields) {
            return this.mergeUnknownFields_2(unknownFields);
         }

         public final Message.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return this.mergeUnknownFields_2(unknownFields);
         }

         public final Message.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return this.setField_2(field, value);
         }

         public final Message.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return this.setRepeatedField_2(field, index, value);
         }

         public final Message.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return this.setUnknownFields_2(unknownFields);
         }

         public static final Descriptors.Descriptor getDescriptor() {
            return ClientLogStatisticReportProto.internal_static_kuaishou_log_EventStats_descriptor;
         }

         protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ClientLogStatisticReportProto.internal_static_kuaishou_log_EventStats_fieldAccessorTable.ensureFieldAccessorsInitialized(ClientLogStatisticReportProto.EventStats.class, ClientLogStatisticReportProto.EventStats.Builder.class);
         }

         private Builder() {
            this.eventType_ = "";
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.eventType_ = "";
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if(ClientLogStatisticReportProto.EventStats.alwaysUseFieldBuilders) {
               ;
            }

         }

         public final ClientLogStatisticReportProto.EventStats.Builder clear_2() {
            super.clear_4();
            this.logCount_ = 0;
            this.logSize_ = 0L;
            this.eventType_ = "";
            return this;
         }

         public final Descriptors.Descriptor getDescriptorForType() {
            return ClientLogStatisticReportProto.internal_static_kuaishou_log_EventStats_descriptor;
         }

         public final ClientLogStatisticReportProto.EventStats getDefaultInstanceForType() {
            return ClientLogStatisticReportProto.EventStats.getDefaultInstance();
         }

         public final ClientLogStatisticReportProto.EventStats build() {
            ClientLogStatisticReportProto.EventStats result = this.buildPartial();
            if(!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public final ClientLogStatisticReportProto.EventStats buildPartial() {
            ClientLogStatisticReportProto.EventStats result = new ClientLogStatisticReportProto.EventStats(this);
            result.logCount_ = this.logCount_;
            result.logSize_ = this.logSize_;
            result.eventType_ = this.eventType_;
            this.onBuilt();
            return result;
         }

         public final ClientLogStatisticReportProto.EventStats.Builder clone_4() {
            return (ClientLogStatisticReportProto.EventStats.Builder)super.clone_6();
         }

         public final ClientLogStatisticReportProto.EventStats.Builder setField_2(Descriptors.FieldDescriptor field, Object value) {
            return (ClientLogStatisticReportProto.EventStats.Builder)super.setField_2(field, value);
         }

         public final ClientLogStatisticReportProto.EventStats.Builder clearField_2(Descriptors.FieldDescriptor field) {
            return (ClientLogStatisticReportProto.EventStats.Builder)super.clearField_2(field);
         }

         public final ClientLogStatisticReportProto.EventStats.Builder clearOneof_2(Descriptors.OneofDescriptor oneof) {
            return (ClientLogStatisticReportProto.EventStats.Builder)super.clearOneof_3(oneof);
         }

         public final ClientLogStatisticReportProto.EventStats.Builder setRepeatedField_2(Descriptors.FieldDescriptor field, int index, Object value) {
            return (ClientLogStatisticReportProto.EventStats.Builder)super.setRepeatedField_2(field, index, value);
         }

         public final ClientLogStatisticReportProto.EventStats.Builder addRepeatedField_2(Descriptors.FieldDescriptor field, Object value) {
            return (ClientLogStatisticReportProto.EventStats.Builder)super.addRepeatedField_2(field, value);
         }

         public final ClientLogStatisticReportProto.EventStats.Builder mergeFrom_2(Message other) {
            if(other instanceof ClientLogStatisticReportProto.EventStats) {
               return this.mergeFrom((ClientLogStatisticReportProto.EventStats)other);
            } else {
               super.mergeFrom_2(other);
               return this;
            }
         }

         public final ClientLogStatisticReportProto.EventStats.Builder mergeFrom(ClientLogStatisticReportProto.EventStats other) {
            if(other == ClientLogStatisticReportProto.EventStats.getDefaultInstance()) {
               return this;
            } else {
               if(other.getLogCount() != 0) {
                  this.setLogCount(other.getLogCount());
               }

               if(other.getLogSize() != 0L) {
                  this.setLogSize(other.getLogSize());
               }

               if(!other.getEventType().isEmpty()) {
                  this.eventType_ = other.eventType_;
                  this.onChanged();
               }

               this.mergeUnknownFields_2(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         public final ClientLogStatisticReportProto.EventStats.Builder mergeFrom_5(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            try {
               ClientLogStatisticReportProto.EventStats unfinished = null;

               ClientLogStatisticReportProto.EventStats parsed;
               try {
                  if(false) {
                     throw (InvalidProtocolBufferException)null;
                  }

                  parsed = (ClientLogStatisticReportProto.EventStats)ClientLogStatisticReportProto.EventStats.PARSER.parsePartialFrom(input, extensionRegistry);
               } catch (InvalidProtocolBufferException e) {
                  unfinished = (ClientLogStatisticReportProto.EventStats)e.getUnfinishedMessage();
                  throw e.unwrapIOException();
               } finally {
                  if(unfinished != null) {
                     this.mergeFrom(unfinished);
                  }

               }

               if(parsed != null) {
                  this.mergeFrom(parsed);
               }

               return this;
            } catch (Throwable undeclared) {
               throw sneakyThrow(undeclared);
            }
         }

         public final int getLogCount() {
            return this.logCount_;
         }

         public final ClientLogStatisticReportProto.EventStats.Builder setLogCount(int value) {
            this.logCount_ = value;
            this.onChanged();
            return this;
         }

         public final ClientLogStatisticReportProto.EventStats.Builder clearLogCount() {
            this.logCount_ = 0;
            this.onChanged();
            return this;
         }

         public final long getLogSize() {
            return this.logSize_;
         }

         public final ClientLogStatisticReportProto.EventStats.Builder setLogSize(long value) {
            this.logSize_ = value;
            this.onChanged();
            return this;
         }

         public final ClientLogStatisticReportProto.EventStats.Builder clearLogSize() {
            this.logSize_ = 0L;
            this.onChanged();
            return this;
         }

         public final String getEventType() {
            Object ref = this.eventType_;
            if(!(ref instanceof String)) {
               String s = ((ByteString)ref).toStringUtf8();
               this.eventType_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public final ByteString getEventTypeBytes() {
            Object ref = this.eventType_;
            if(ref instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)ref);
               this.eventType_ = bytes;
               return bytes;
            } else {
               return (ByteString)ref;
            }
         }

         public final ClientLogStatisticReportProto.EventStats.Builder setEventType(String value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               this.eventType_ = value;
               this.onChanged();
               return this;
            }
         }

         public final ClientLogStatisticReportProto.EventStats.Builder clearEventType() {
            this.eventType_ = ClientLogStatisticReportProto.EventStats.getDefaultInstance().getEventType();
            this.onChanged();
            return this;
         }

         public final ClientLogStatisticReportProto.EventStats.Builder setEventTypeBytes(ByteString value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               ClientLogStatisticReportProto.EventStats.checkByteStringIsUtf8(value);
               this.eventType_ = value;
               this.onChanged();
               return this;
            }
         }

         public final ClientLogStatisticReportProto.EventStats.Builder setUnknownFields_2(UnknownFieldSet unknownFields) {
            return (ClientLogStatisticReportProto.EventStats.Builder)super.setUnknownFieldsProto3(unknownFields);
         }

         public final ClientLogStatisticReportProto.EventStats.Builder mergeUnknownFields_2(UnknownFieldSet unknownFields) {
            return (ClientLogStatisticReportProto.EventStats.Builder)super.mergeUnknownFields_3(unknownFields);
         }

         // Rethrows a checked exception without declaring it.
         @SuppressWarnings("unchecked")
         private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T)thrown;
         }
      }
   }

   public static enum UploadMode implements ProtocolMessageEnum {
      UNKNOWN(0),
      CLIENT_LOG(1),
      CLIENT_LOG_REALTIME(2),
      LOG_SDK(3),
      H5(4),
      CLIENT_LOG_INSTANT(5),
      UNRECOGNIZED(-1);

      public static final int UNKNOWN_VALUE = 0;
      public static final int CLIENT_LOG_VALUE = 1;
      public static final int CLIENT_LOG_REALTIME_VALUE = 2;
      public static final int LOG_SDK_VALUE = 3;
      public static final int H5_VALUE = 4;
      public static final int CLIENT_LOG_INSTANT_VALUE = 5;
      private static final Internal.EnumLiteMap<ClientLogStatisticReportProto.UploadMode> internalValueMap = new Internal.EnumLiteMap<ClientLogStatisticReportProto.UploadMode>() {
         public final ClientLogStatisticReportProto.UploadMode findValueByNumber(int number) {
            return ClientLogStatisticReportProto.UploadMode.forNumber(number);
         }
      };
      private static final ClientLogStatisticReportProto.UploadMode[] VALUES;
      private final int value;

      public final int getNumber() {
         if(this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can\'t get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      @Deprecated
      public static ClientLogStatisticReportProto.UploadMode valueOf(int value) {
         return forNumber(value);
      }

      public static ClientLogStatisticReportProto.UploadMode forNumber(int value) {
         switch(value) {
         case 0:
            return UNKNOWN;
         case 1:
            return CLIENT_LOG;
         case 2:
            return CLIENT_LOG_REALTIME;
         case 3:
            return LOG_SDK;
         case 4:
            return H5;
         case 5:
            return CLIENT_LOG_INSTANT;
         default:
            return null;
         }
      }

      public static Internal.EnumLiteMap<ClientLogStatisticReportProto.UploadMode> internalGetValueMap() {
         return internalValueMap;
      }

      public final Descriptors.EnumValueDescriptor getValueDescriptor() {
         return (Descriptors.EnumValueDescriptor)getDescriptor().getValues().get(this.ordinal());
      }

      public final Descriptors.EnumDescriptor getDescriptorForType() {
         return getDescriptor();
      }

      public static final Descriptors.EnumDescriptor getDescriptor() {
         return (Descriptors.EnumDescriptor)ClientLogStatisticReportProto.getDescriptor().getEnumTypes().get(0);
      }

      public static ClientLogStatisticReportProto.UploadMode valueOf(Descriptors.EnumValueDescriptor desc) {
         if(desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
         } else {
            return desc.getIndex() == -1?UNRECOGNIZED:VALUES[desc.getIndex()];
         }
      }

      private UploadMode(int value) {
         this.value = value;
      }

      static {
         VALUES = values();
      }
   }
}
