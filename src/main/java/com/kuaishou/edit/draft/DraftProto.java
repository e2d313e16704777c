/*
 * Outer class of the draft messages: builds their file descriptor at class load from the fields
 * the message classes declare (names, numbers, and wire types as their writeTo methods write them)
 * and holds each message's descriptor and reflective field accessor table.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.EnumDescriptorProto;
import com.google.protobuf.DescriptorProtos.EnumValueDescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Label;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.DescriptorProtos.OneofDescriptorProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.TimestampProto;

/**
 * Only static members are reachable here, and every descriptor and table field below is final and
 * assigned exactly once inside the static block. The message classes read their pair, as Cover and
 * DeletedRange do in getDescriptor and internalGetFieldAccessorTable, so the first such call
 * forces this class to initialize. Any exception thrown while it initializes therefore reaches the
 * first message class that touches it.
 */
public final class DraftProto {
    /**
     * Each Descriptor/FieldAccessorTable pair from here down belongs to one message. The
     * descriptor is found by name in the built file, and the table is created from it with that
     * message's camelCase field names. The fields are package-private, so only classes in this
     * package read them.
     */
    static final Descriptors.Descriptor internal_static_edit_common_Insets_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_edit_common_Insets_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_SubtitleExtraParam_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_common_SubtitleExtraParam_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_Attributes_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_common_Attributes_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_Song_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_edit_common_Song_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_OnlineMusicParam_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_common_OnlineMusicParam_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_KaraokeVoiceAsset_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_common_KaraokeVoiceAsset_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_StickerResult_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_common_StickerResult_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_Scrawl_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_edit_common_Scrawl_fieldAccessorTable;
    /**
     * Touch is nested inside Scrawl, so this descriptor is found through Scrawl's descriptor and
     * not through the file; its full name is edit.common.Scrawl.Touch.
     */
    static final Descriptors.Descriptor internal_static_edit_common_Scrawl_Touch_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_common_Scrawl_Touch_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_TimeRange_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_common_TimeRange_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_FeatureId_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_common_FeatureId_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_Text_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_edit_common_Text_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_TimeEffect_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_common_TimeEffect_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_RecordMagicFace_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_common_RecordMagicFace_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_Music_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_edit_common_Music_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_Asset_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_edit_common_Asset_fieldAccessorTable;
    /**
     * ShootInfo is nested in Asset, so the static block must assign Asset's descriptor first and
     * then look this one up through it.
     */
    static final Descriptors.Descriptor internal_static_edit_common_Asset_ShootInfo_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_common_Asset_ShootInfo_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_Theme_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_edit_common_Theme_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_KaraokeAsset_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_common_KaraokeAsset_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_Karaoke_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_edit_common_Karaoke_fieldAccessorTable;
    /**
     * Workspace refers to most of the other messages by full type name, so buildFrom fails if any
     * of those messages is left out of the file, and a later getDescriptor call on the Workspace
     * side would then never get past class initialization.
     */
    static final Descriptors.Descriptor internal_static_edit_common_Workspace_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_common_Workspace_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_ColorFilter_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_common_ColorFilter_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_LyricAsset_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_common_LyricAsset_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_TextExtraParam_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_common_TextExtraParam_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_SlowTimeEffectParam_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_common_SlowTimeEffectParam_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_ReverseTimeEffectParam_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_common_ReverseTimeEffectParam_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_RepeatTimeEffectParam_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_common_RepeatTimeEffectParam_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_RecordMusicParam_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_common_RecordMusicParam_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_OperationMusicParam_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_common_OperationMusicParam_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_MagicEmojiMusicParam_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_common_MagicEmojiMusicParam_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_ImportMusicParam_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_common_ImportMusicParam_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_BuiltInMusicParam_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_common_BuiltInMusicParam_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_VisualEffect_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_common_VisualEffect_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_Sticker_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_edit_common_Sticker_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_EnhanceFilter_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_common_EnhanceFilter_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_EditBeauty_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_common_EditBeauty_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_DeletedRange_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_common_DeletedRange_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_Cover_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_edit_common_Cover_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_BeautyFilter_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_common_BeautyFilter_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_RecordMusic_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_common_RecordMusic_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_RecordMakeup_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_common_RecordMakeup_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_RecordFilter_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_common_RecordFilter_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_RecordBeauty_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_common_RecordBeauty_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_VoiceChange_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_common_VoiceChange_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_Shoot_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_edit_common_Shoot_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_Publish_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_edit_common_Publish_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_Preview_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_edit_common_Preview_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_OriginalVoice_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_common_OriginalVoice_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_Kuaishan_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_common_Kuaishan_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_KaraokeMixing_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_common_KaraokeMixing_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_KaraokeGeneral_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_common_KaraokeGeneral_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_KaraokeClip_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_common_KaraokeClip_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_Encode_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_edit_common_Encode_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_AssetTransition_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_common_AssetTransition_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_edit_common_Url_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_edit_common_Url_fieldAccessorTable;
    /**
     * Private and exposed only through getDescriptor; it is null only while the static block is
     * still running.
     */
    private static final Descriptors.FileDescriptor descriptor;

    /**
     * There is nothing to instantiate; the class is a holder for static state.
     */
    private DraftProto() {
    }

    /**
     * Returns the file descriptor built once in the static block; callers get the same object
     * every time.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // The message list is built as plain descriptor protos and then validated as a whole by
        // buildFrom below, so a type name that refers to a message that is never added only fails
        // there. Every cross-reference uses a leading dot and the full name, such as
        // .edit.common.TimeRange, which the validator resolves against the package set here. The
        // timestamp dependency is what lets .google.protobuf.Timestamp resolve in Attributes and
        // Workspace.
        FileDescriptorProto file = FileDescriptorProto.newBuilder()
                .setName("edit/draft.proto")
                .setPackage("edit.common")
                .setSyntax("proto3")
                .addDependency("google/protobuf/timestamp.proto")
                .addMessageType(message("Insets",
                        field("top", 1, Type.TYPE_INT32),
                        field("right", 2, Type.TYPE_INT32),
                        field("bottom", 3, Type.TYPE_INT32),
                        field("left", 4, Type.TYPE_INT32)))
                .addMessageType(message("SubtitleExtraParam",
                        field("color", 1, Type.TYPE_UINT32)))
                .addMessageType(message("Attributes",
                        field("created_at", 1, Type.TYPE_MESSAGE, ".google.protobuf.Timestamp"),
                        field("modified_at", 2, Type.TYPE_MESSAGE, ".google.protobuf.Timestamp"),
                        field("app_version", 3, Type.TYPE_STRING)))
                .addMessageType(message("Song",
                        field("file", 1, Type.TYPE_STRING),
                        field("lyrics_file", 2, Type.TYPE_STRING),
                        field("cover_file", 3, Type.TYPE_STRING),
                        field("author", 4, Type.TYPE_STRING),
                        field("author_id", 5, Type.TYPE_STRING),
                        field("title", 6, Type.TYPE_STRING),
                        field("photo_id", 7, Type.TYPE_STRING),
                        field("playscript_json", 8, Type.TYPE_STRING)))
                .addMessageType(message("OnlineMusicParam",
                        field("song", 1, Type.TYPE_MESSAGE, ".edit.common.Song"),
                        field("selected_range", 2, Type.TYPE_MESSAGE, ".edit.common.TimeRange")))
                .addMessageType(message("KaraokeVoiceAsset",
                        field("file", 1, Type.TYPE_STRING),
                        field("position", 2, Type.TYPE_MESSAGE, ".edit.common.TimeRange")))
                .addMessageType(message("StickerResult",
                        field("center_x", 1, Type.TYPE_FLOAT),
                        field("center_y", 2, Type.TYPE_FLOAT),
                        field("rotate", 3, Type.TYPE_FLOAT),
                        field("scale", 4, Type.TYPE_FLOAT),
                        field("range", 5, Type.TYPE_MESSAGE, ".edit.common.TimeRange"),
                        field("z_index", 6, Type.TYPE_UINT32),
                        field("preview_image_file", 7, Type.TYPE_STRING),
                        field("output_image_file", 8, Type.TYPE_STRING),
                        field("disable_rotate", 9, Type.TYPE_BOOL),
                        field("type", 10, Type.TYPE_ENUM, ".edit.common.StickerResult.Type"))
                        .addEnumType(enumType("Type", "PICTURE", 0, "VIDEO", 1)))
                .addMessageType(message("Scrawl",
                        field("feature_id", 1, Type.TYPE_MESSAGE, ".edit.common.FeatureId"),
                        field("attributes", 2, Type.TYPE_MESSAGE, ".edit.common.Attributes"),
                        field("sdk_type", 3, Type.TYPE_UINT32),
                        field("range", 4, Type.TYPE_MESSAGE, ".edit.common.TimeRange"),
                        field("touches", 5, Type.TYPE_MESSAGE, ".edit.common.Scrawl.Touch")
                                .setLabel(Label.LABEL_REPEATED))
                        .addNestedType(message("Touch",
                                field("x", 1, Type.TYPE_FLOAT),
                                field("y", 2, Type.TYPE_FLOAT),
                                field("time_point", 3, Type.TYPE_DOUBLE))))
                .addMessageType(message("TimeRange"))
                .addMessageType(message("FeatureId"))
                .addMessageType(message("Text",
                        field("feature_id", 1, Type.TYPE_MESSAGE, ".edit.common.FeatureId"),
                        field("attributes", 2, Type.TYPE_MESSAGE, ".edit.common.Attributes"),
                        field("result", 3, Type.TYPE_MESSAGE, ".edit.common.StickerResult"),
                        field("text", 4, Type.TYPE_STRING),
                        field("time_text", 5, Type.TYPE_STRING),
                        field("author_text", 6, Type.TYPE_STRING),
                        field("location_text", 7, Type.TYPE_STRING),
                        field("text_extra_param", 8, Type.TYPE_MESSAGE, ".edit.common.TextExtraParam")
                                .setOneofIndex(0),
                        field("subtitle_extra_param", 9, Type.TYPE_MESSAGE, ".edit.common.SubtitleExtraParam")
                                .setOneofIndex(0))
                        .addOneofDecl(OneofDescriptorProto.newBuilder().setName("parameter")))
                .addMessageType(message("TimeEffect",
                        field("feature_id", 1, Type.TYPE_MESSAGE, ".edit.common.FeatureId"),
                        field("attributes", 2, Type.TYPE_MESSAGE, ".edit.common.Attributes"),
                        field("sdk_type", 3, Type.TYPE_UINT32),
                        field("range", 4, Type.TYPE_MESSAGE, ".edit.common.TimeRange"),
                        field("type", 5, Type.TYPE_ENUM, ".edit.common.TimeEffect.Type"),
                        field("slow_param", 17, Type.TYPE_MESSAGE, ".edit.common.SlowTimeEffectParam")
                                .setOneofIndex(0),
                        field("repeat_param", 18, Type.TYPE_MESSAGE, ".edit.common.RepeatTimeEffectParam")
                                .setOneofIndex(0),
                        field("reverse_param", 19, Type.TYPE_MESSAGE, ".edit.common.ReverseTimeEffectParam")
                                .setOneofIndex(0))
                        .addOneofDecl(OneofDescriptorProto.newBuilder().setName("parameter"))
                        .addEnumType(enumType("Type", "UNKNOWN", 0, "REPEAT", 1, "SLOW", 2, "REVERSE", 3)))
                .addMessageType(message("RecordMagicFace",
                        field("id", 1, Type.TYPE_STRING),
                        field("imageUrl", 2, Type.TYPE_STRING),
                        field("version", 3, Type.TYPE_UINT32),
                        field("name", 4, Type.TYPE_STRING),
                        field("resourceUrl", 5, Type.TYPE_STRING),
                        field("type", 6, Type.TYPE_UINT32),
                        field("checkSum", 7, Type.TYPE_STRING),
                        field("tag", 8, Type.TYPE_STRING),
                        field("switchable", 9, Type.TYPE_BOOL),
                        field("hasAudio", 10, Type.TYPE_BOOL),
                        field("offline", 11, Type.TYPE_BOOL),
                        field("groupId", 12, Type.TYPE_UINT32),
                        field("segmentIndex", 13, Type.TYPE_UINT32),
                        field("resourceUrls", 14, Type.TYPE_MESSAGE, ".edit.common.Url")
                                .setLabel(Label.LABEL_REPEATED),
                        field("imageUrls", 15, Type.TYPE_MESSAGE, ".edit.common.Url")
                                .setLabel(Label.LABEL_REPEATED),
                        field("detail", 16, Type.TYPE_STRING),
                        field("kmojiConfigString", 17, Type.TYPE_STRING),
                        field("index", 18, Type.TYPE_UINT32),
                        field("record_magic_face_info", 101, Type.TYPE_STRING)))
                .addMessageType(message("Music",
                        field("feature_id", 1, Type.TYPE_MESSAGE, ".edit.common.FeatureId"),
                        field("attributes", 2, Type.TYPE_MESSAGE, ".edit.common.Attributes"),
                        field("volume", 3, Type.TYPE_FLOAT),
                        field("file", 4, Type.TYPE_STRING),
                        field("disable_loop", 5, Type.TYPE_BOOL),
                        field("type", 6, Type.TYPE_ENUM, ".edit.common.Music.Type"),
                        field("built_in_param", 7, Type.TYPE_MESSAGE, ".edit.common.BuiltInMusicParam")
                                .setOneofIndex(0),
                        field("record_param", 8, Type.TYPE_MESSAGE, ".edit.common.RecordMusicParam")
                                .setOneofIndex(0),
                        field("import_param", 9, Type.TYPE_MESSAGE, ".edit.common.ImportMusicParam")
                                .setOneofIndex(0),
                        field("online_param", 10, Type.TYPE_MESSAGE, ".edit.common.OnlineMusicParam")
                                .setOneofIndex(0),
                        field("operation_param", 11, Type.TYPE_MESSAGE, ".edit.common.OperationMusicParam")
                                .setOneofIndex(0),
                        field("magic_emoji_param", 12, Type.TYPE_MESSAGE, ".edit.common.MagicEmojiMusicParam")
                                .setOneofIndex(0),
                        field("source", 20, Type.TYPE_ENUM, ".edit.common.Music.Source"),
                        field("delay", 21, Type.TYPE_DOUBLE))
                        .addOneofDecl(OneofDescriptorProto.newBuilder().setName("parameter"))
                        .addEnumType(enumType("Type",
                                "UNKNOWN", 0, "BUILT_IN", 1, "RECORD", 2, "IMPORT", 3, "ONLINE", 4,
                                "OPERATION", 5, "MAGIC_EMOJI", 6))
                        .addEnumType(enumType("Source", "NONE", 0, "CAPTURE", 1, "EDIT", 2)))
                .addMessageType(message("Asset",
                        field("type", 1, Type.TYPE_ENUM, ".edit.common.Asset.Type"),
                        field("attributes", 2, Type.TYPE_MESSAGE, ".edit.common.Attributes"),
                        field("file", 3, Type.TYPE_STRING),
                        field("selected_range", 4, Type.TYPE_MESSAGE, ".edit.common.TimeRange"),
                        field("speed", 5, Type.TYPE_DOUBLE),
                        field("rotate", 6, Type.TYPE_INT32),
                        field("transition", 7, Type.TYPE_MESSAGE, ".edit.common.AssetTransition"),
                        field("duration", 8, Type.TYPE_DOUBLE),
                        field("shootinfo", 9, Type.TYPE_MESSAGE, ".edit.common.Asset.ShootInfo"),
                        field("encodeinfo", 10, Type.TYPE_MESSAGE, ".edit.common.Encode"))
                        .addEnumType(enumType("Type", "UNKNOWN", 0, "VIDEO", 1, "PICTURE", 2))
                        .addNestedType(message("ShootInfo",
                                field("rate", 1, Type.TYPE_DOUBLE),
                                field("average_frame_rate", 2, Type.TYPE_DOUBLE),
                                field("record_magicface", 3, Type.TYPE_MESSAGE, ".edit.common.RecordMagicFace"),
                                field("record_music", 4, Type.TYPE_MESSAGE, ".edit.common.RecordMusic"),
                                field("record_filter", 5, Type.TYPE_MESSAGE, ".edit.common.RecordFilter"),
                                field("record_makeup", 6, Type.TYPE_MESSAGE, ".edit.common.RecordMakeup"),
                                field("record_beauty", 7, Type.TYPE_MESSAGE, ".edit.common.RecordBeauty"))))
                .addMessageType(message("Theme",
                        field("feature_id", 1, Type.TYPE_MESSAGE, ".edit.common.FeatureId"),
                        field("attributes", 2, Type.TYPE_MESSAGE, ".edit.common.Attributes"),
                        field("sdk_type", 3, Type.TYPE_UINT32),
                        field("filters", 4, Type.TYPE_MESSAGE, ".edit.common.ColorFilter")
                                .setLabel(Label.LABEL_REPEATED),
                        field("using_filters", 5, Type.TYPE_BOOL),
                        field("musics", 6, Type.TYPE_MESSAGE, ".edit.common.Music")
                                .setLabel(Label.LABEL_REPEATED),
                        field("using_musics", 7, Type.TYPE_BOOL)))
                .addMessageType(message("KaraokeAsset",
                        field("attributes", 1, Type.TYPE_MESSAGE, ".edit.common.Attributes"),
                        field("voice_assets", 2, Type.TYPE_MESSAGE, ".edit.common.KaraokeVoiceAsset")
                                .setLabel(Label.LABEL_REPEATED),
                        field("lyric_assets", 3, Type.TYPE_MESSAGE, ".edit.common.LyricAsset")
                                .setLabel(Label.LABEL_REPEATED),
                        field("accompany", 4, Type.TYPE_MESSAGE, ".edit.common.OnlineMusicParam"),
                        field("record_duration", 5, Type.TYPE_DOUBLE)))
                .addMessageType(message("Karaoke",
                        field("asset", 1, Type.TYPE_MESSAGE, ".edit.common.KaraokeAsset"),
                        field("general", 2, Type.TYPE_MESSAGE, ".edit.common.KaraokeGeneral"),
                        field("mixing", 3, Type.TYPE_MESSAGE, ".edit.common.KaraokeMixing"),
                        field("voice_change", 4, Type.TYPE_MESSAGE, ".edit.common.VoiceChange"),
                        field("clip", 5, Type.TYPE_MESSAGE, ".edit.common.KaraokeClip"),
                        field("karaoke_param_file", 6, Type.TYPE_STRING),
                        field("pitch", 7, Type.TYPE_INT32)))
                .addMessageType(message("Workspace",
                        field("type", 1, Type.TYPE_ENUM, ".edit.common.Workspace.Type"),
                        field("attributes", 2, Type.TYPE_MESSAGE, ".edit.common.Attributes"),
                        field("identifier", 3, Type.TYPE_STRING),
                        field("source", 4, Type.TYPE_ENUM, ".edit.common.Workspace.Source"),
                        field("legacy_mvparam_file", 6, Type.TYPE_STRING),
                        field("mvparam_file", 7, Type.TYPE_STRING),
                        field("task_id", 8, Type.TYPE_STRING),
                        field("assets", 11, Type.TYPE_MESSAGE, ".edit.common.Asset")
                                .setLabel(Label.LABEL_REPEATED),
                        field("volume", 12, Type.TYPE_FLOAT),
                        field("audio_assets", 13, Type.TYPE_STRING).setLabel(Label.LABEL_REPEATED),
                        field("mute_track_assets", 14, Type.TYPE_BOOL),
                        field("lyric_assets", 15, Type.TYPE_MESSAGE, ".edit.common.LyricAsset")
                                .setLabel(Label.LABEL_REPEATED),
                        field("originalvoice", 16, Type.TYPE_MESSAGE, ".edit.common.OriginalVoice"),
                        field("preview", 17, Type.TYPE_MESSAGE, ".edit.common.Preview"),
                        field("deleted_ranges", 101, Type.TYPE_MESSAGE, ".edit.common.DeletedRange")
                                .setLabel(Label.LABEL_REPEATED),
                        field("covers", 201, Type.TYPE_MESSAGE, ".edit.common.Cover")
                                .setLabel(Label.LABEL_REPEATED),
                        field("color_filters", 301, Type.TYPE_MESSAGE, ".edit.common.ColorFilter")
                                .setLabel(Label.LABEL_REPEATED),
                        field("beauty_filters", 302, Type.TYPE_MESSAGE, ".edit.common.BeautyFilter")
                                .setLabel(Label.LABEL_REPEATED),
                        field("enhance_filters", 303, Type.TYPE_MESSAGE, ".edit.common.EnhanceFilter")
                                .setLabel(Label.LABEL_REPEATED),
                        field("edit_beauty", 304, Type.TYPE_MESSAGE, ".edit.common.EditBeauty")
                                .setLabel(Label.LABEL_REPEATED),
                        field("visual_effects", 401, Type.TYPE_MESSAGE, ".edit.common.VisualEffect")
                                .setLabel(Label.LABEL_REPEATED),
                        field("time_effects", 402, Type.TYPE_MESSAGE, ".edit.common.TimeEffect")
                                .setLabel(Label.LABEL_REPEATED),
                        field("stickers", 501, Type.TYPE_MESSAGE, ".edit.common.Sticker")
                                .setLabel(Label.LABEL_REPEATED),
                        field("texts", 601, Type.TYPE_MESSAGE, ".edit.common.Text")
                                .setLabel(Label.LABEL_REPEATED),
                        field("scrawls", 701, Type.TYPE_MESSAGE, ".edit.common.Scrawl")
                                .setLabel(Label.LABEL_REPEATED),
                        field("musics", 801, Type.TYPE_MESSAGE, ".edit.common.Music")
                                .setLabel(Label.LABEL_REPEATED),
                        field("themes", 901, Type.TYPE_MESSAGE, ".edit.common.Theme")
                                .setLabel(Label.LABEL_REPEATED),
                        field("karaoke", 1001, Type.TYPE_MESSAGE, ".edit.common.Karaoke"),
                        field("kuaishan", 1002, Type.TYPE_MESSAGE, ".edit.common.Kuaishan"),
                        field("shoot", 10001, Type.TYPE_MESSAGE, ".edit.common.Shoot"),
                        field("publish", 50001, Type.TYPE_MESSAGE, ".edit.common.Publish"),
                        field("version", 60001, Type.TYPE_STRING),
                        field("app_platform", 60002, Type.TYPE_STRING),
                        field("output_content_modified_at", 60003, Type.TYPE_MESSAGE, ".google.protobuf.Timestamp"))
                        .addEnumType(enumType("Type",
                                "UNKNOWN", 0, "VIDEO", 1, "ATLAS", 2, "LONG_PICTURE", 3, "SINGLE_PICTURE", 4,
                                "PHOTO_MOVIE", 5, "KTV_SONG", 6, "KTV_MV", 7, "LONG_VIDEO", 8, "KUAISHAN", 9))
                        .addEnumType(enumType("Source",
                                "NONE", 0, "CAPTURE", 1, "IMPORT", 2, "IMPORT_CLIP", 3, "SAME_FRAME", 4,
                                "JOIN", 5, "SHARE", 6, "GLASSES", 7, "INTOWN", 8, "KTV_CHORUS", 9,
                                "FOLLOW_SHOOT", 10, "SHOP_COMMENT", 11, "IMPORT_MIXED", 12, "SHOP", 13,
                                "MEMORY", 14)))
                .addMessageType(message("ColorFilter"))
                .addMessageType(message("LyricAsset"))
                .addMessageType(message("TextExtraParam"))
                .addMessageType(message("SlowTimeEffectParam"))
                .addMessageType(message("ReverseTimeEffectParam"))
                .addMessageType(message("RepeatTimeEffectParam"))
                .addMessageType(message("RecordMusicParam"))
                .addMessageType(message("OperationMusicParam"))
                .addMessageType(message("MagicEmojiMusicParam"))
                .addMessageType(message("ImportMusicParam"))
                .addMessageType(message("BuiltInMusicParam"))
                .addMessageType(message("VisualEffect"))
                .addMessageType(message("Sticker"))
                .addMessageType(message("EnhanceFilter"))
                .addMessageType(message("EditBeauty"))
                .addMessageType(message("DeletedRange"))
                .addMessageType(message("Cover"))
                .addMessageType(message("BeautyFilter"))
                .addMessageType(message("RecordMusic"))
                .addMessageType(message("RecordMakeup"))
                .addMessageType(message("RecordFilter"))
                .addMessageType(message("RecordBeauty"))
                .addMessageType(message("VoiceChange"))
                .addMessageType(message("Shoot"))
                .addMessageType(message("Publish"))
                .addMessageType(message("Preview"))
                .addMessageType(message("OriginalVoice"))
                .addMessageType(message("Kuaishan"))
                .addMessageType(message("KaraokeMixing"))
                .addMessageType(message("KaraokeGeneral"))
                .addMessageType(message("KaraokeClip"))
                .addMessageType(message("Encode"))
                .addMessageType(message("AssetTransition"))
                .addMessageType(message("Url"))
                .build();
        // buildFrom checks field numbers, type references, oneof indexes and enum contents, and it
        // matches the declared dependency against the array passed in. The single entry here pairs
        // with the one addDependency call above, so adding a dependency to the proto means adding
        // its descriptor to this array in the same order.
        try {
            descriptor = Descriptors.FileDescriptor.buildFrom(file,
                    new Descriptors.FileDescriptor[] {TimestampProto.getDescriptor()});
        } catch (Descriptors.DescriptorValidationException e) {
            // Thrown from a static initializer, this becomes an ExceptionInInitializerError on
            // first use. Later attempts to use the class then fail with NoClassDefFoundError, so a
            // bad descriptor disables every message class that depends on this one.
            throw new IllegalStateException(e);
        }
        // findMessageTypeByName takes the simple name and searches only top-level messages of this
        // file. It returns null for a name that is not there, and the accessor table would then
        // fail while reading that null descriptor, so these strings must match the names given to
        // message above exactly.
        internal_static_edit_common_Insets_descriptor = descriptor.findMessageTypeByName("Insets");
        // The FieldAccessorTable is indexed by field position in the descriptor. Here the four
        // names match top, right, bottom and left in the order message received them, and field
        // numbers play no part in that order.
        internal_static_edit_common_Insets_fieldAccessorTable = accessors(
                internal_static_edit_common_Insets_descriptor,
                "Top", "Right", "Bottom", "Left");
        internal_static_edit_common_SubtitleExtraParam_descriptor =
                descriptor.findMessageTypeByName("SubtitleExtraParam");
        // One field, one name: Color pairs with color, field 1.
        internal_static_edit_common_SubtitleExtraParam_fieldAccessorTable = accessors(
                internal_static_edit_common_SubtitleExtraParam_descriptor,
                "Color");
        internal_static_edit_common_Attributes_descriptor = descriptor.findMessageTypeByName("Attributes");
        // CreatedAt and ModifiedAt are message fields of type google.protobuf.Timestamp; the table
        // only needs their names, and the types come from the descriptor.
        internal_static_edit_common_Attributes_fieldAccessorTable = accessors(
                internal_static_edit_common_Attributes_descriptor,
                "CreatedAt", "ModifiedAt", "AppVersion");
        internal_static_edit_common_Song_descriptor = descriptor.findMessageTypeByName("Song");
        // Song declares eight string fields, and the eight names follow them in order.
        // PlayscriptJson comes from playscript_json with underscores removed and each following
        // letter capitalized, the same rule used for every multi-word name here.
        internal_static_edit_common_Song_fieldAccessorTable = accessors(
                internal_static_edit_common_Song_descriptor,
                "File", "LyricsFile", "CoverFile", "Author", "AuthorId", "Title", "PhotoId",
                "PlayscriptJson");
        internal_static_edit_common_OnlineMusicParam_descriptor =
                descriptor.findMessageTypeByName("OnlineMusicParam");
        // The names here pair with song and selected_range. SelectedRange points at TimeRange,
        // which this file declares with no fields at all.
        internal_static_edit_common_OnlineMusicParam_fieldAccessorTable = accessors(
                internal_static_edit_common_OnlineMusicParam_descriptor,
                "Song", "SelectedRange");
        internal_static_edit_common_KaraokeVoiceAsset_descriptor =
                descriptor.findMessageTypeByName("KaraokeVoiceAsset");
        // Position is the second field, a TimeRange message, and File is the first, a string.
        internal_static_edit_common_KaraokeVoiceAsset_fieldAccessorTable = accessors(
                internal_static_edit_common_KaraokeVoiceAsset_descriptor,
                "File", "Position");
        internal_static_edit_common_StickerResult_descriptor =
                descriptor.findMessageTypeByName("StickerResult");
        // Ten names for ten fields. The last, Type, is an enum field whose type is the
        // StickerResult.Type enum nested in StickerResult, with PICTURE as 0 and VIDEO as 1. As
        // proto3 requires, the zero value is listed first, and it is also the default.
        internal_static_edit_common_StickerResult_fieldAccessorTable = accessors(
                internal_static_edit_common_StickerResult_descriptor,
                "CenterX", "CenterY", "Rotate", "Scale", "Range", "ZIndex", "PreviewImageFile",
                "OutputImageFile", "DisableRotate", "Type");
        internal_static_edit_common_Scrawl_descriptor = descriptor.findMessageTypeByName("Scrawl");
        // Touches is the repeated field, so the table sets up list accessors for it. The nested
        // Touch type has its own table below and is not named here.
        internal_static_edit_common_Scrawl_fieldAccessorTable = accessors(
                internal_static_edit_common_Scrawl_descriptor,
                "FeatureId", "Attributes", "SdkType", "Range", "Touches");
        internal_static_edit_common_Scrawl_Touch_descriptor =
                internal_static_edit_common_Scrawl_descriptor.findNestedTypeByName("Touch");
        // These names pair with x, y and time_point; the first two are floats and the third is a
        // double.
        internal_static_edit_common_Scrawl_Touch_fieldAccessorTable = accessors(
                internal_static_edit_common_Scrawl_Touch_descriptor,
                "X", "Y", "TimePoint");
        internal_static_edit_common_TimeRange_descriptor = descriptor.findMessageTypeByName("TimeRange");
        // TimeRange is declared with no fields, so no names are passed and the table has no field
        // accessors; the same holds for every empty message further down.
        internal_static_edit_common_TimeRange_fieldAccessorTable = accessors(
                internal_static_edit_common_TimeRange_descriptor);
        internal_static_edit_common_FeatureId_descriptor = descriptor.findMessageTypeByName("FeatureId");
        internal_static_edit_common_FeatureId_fieldAccessorTable = accessors(
                internal_static_edit_common_FeatureId_descriptor);
        internal_static_edit_common_Text_descriptor = descriptor.findMessageTypeByName("Text");
        // Nine field names are followed by Parameter, the single oneof. Oneof names come after all
        // field names and are matched in the order addOneofDecl was called. Both TextExtraParam
        // and SubtitleExtraParam use oneof index 0, so setting one of them clears the other.
        internal_static_edit_common_Text_fieldAccessorTable = accessors(
                internal_static_edit_common_Text_descriptor,
                "FeatureId", "Attributes", "Result", "Text", "TimeText", "AuthorText", "LocationText",
                "TextExtraParam", "SubtitleExtraParam", "Parameter");
        internal_static_edit_common_TimeEffect_descriptor = descriptor.findMessageTypeByName("TimeEffect");
        // Eight field names are followed by Parameter. SlowParam, RepeatParam and ReverseParam
        // have field numbers 17, 18 and 19, yet they sit in positions six to eight because the
        // table follows declaration order, not numbers.
        internal_static_edit_common_TimeEffect_fieldAccessorTable = accessors(
                internal_static_edit_common_TimeEffect_descriptor,
                "FeatureId", "Attributes", "SdkType", "Range", "Type", "SlowParam", "RepeatParam",
                "ReverseParam", "Parameter");
        internal_static_edit_common_RecordMagicFace_descriptor =
                descriptor.findMessageTypeByName("RecordMagicFace");
        // Nineteen names for nineteen fields. Field 101, record_magic_face_info, is last in
        // declaration order and so is matched by the last name, RecordMagicFaceInfo. Names such as
        // imageUrl are already camelCase in the proto and keep their inner capitals, so ImageUrl
        // only gains an upper-case first letter.
        internal_static_edit_common_RecordMagicFace_fieldAccessorTable = accessors(
                internal_static_edit_common_RecordMagicFace_descriptor,
                "Id", "ImageUrl", "Version", "Name", "ResourceUrl", "Type", "CheckSum", "Tag", "Switchable",
                "HasAudio", "Offline", "GroupId", "SegmentIndex", "ResourceUrls", "ImageUrls", "Detail",
                "KmojiConfigString", "Index", "RecordMagicFaceInfo");
        internal_static_edit_common_Music_descriptor = descriptor.findMessageTypeByName("Music");
        // Fourteen field names come first and the oneof Parameter comes fifteenth. The six
        // parameter fields, numbered 7 to 12, share oneof index 0. Source and Delay, numbered 20
        // and 21, come after them in declaration order.
        internal_static_edit_common_Music_fieldAccessorTable = accessors(
                internal_static_edit_common_Music_descriptor,
                "FeatureId", "Attributes", "Volume", "File", "DisableLoop", "Type", "BuiltInParam",
                "RecordParam", "ImportParam", "OnlineParam", "OperationParam", "MagicEmojiParam", "Source",
                "Delay", "Parameter");
        internal_static_edit_common_Asset_descriptor = descriptor.findMessageTypeByName("Asset");
        // The proto field names shootinfo and encodeinfo are single words, but the accessors are
        // called ShootInfo and EncodeInfo. The table looks up Java accessor methods from these
        // strings rather than from the field names, so these strings must match the method names
        // the Asset classes declare.
        internal_static_edit_common_Asset_fieldAccessorTable = accessors(
                internal_static_edit_common_Asset_descriptor,
                "Type", "Attributes", "File", "SelectedRange", "Speed", "Rotate", "Transition", "Duration",
                "ShootInfo", "EncodeInfo");
        internal_static_edit_common_Asset_ShootInfo_descriptor =
                internal_static_edit_common_Asset_descriptor.findNestedTypeByName("ShootInfo");
        // This table belongs to the nested ShootInfo. RecordMagicface pairs with the field
        // record_magicface, so its lower-case f has to match the accessor methods of the same
        // spelling.
        internal_static_edit_common_Asset_ShootInfo_fieldAccessorTable = accessors(
                internal_static_edit_common_Asset_ShootInfo_descriptor,
                "Rate", "AverageFrameRate", "RecordMagicface", "RecordMusic", "RecordFilter", "RecordMakeup",
                "RecordBeauty");
        internal_static_edit_common_Theme_descriptor = descriptor.findMessageTypeByName("Theme");
        // Filters and Musics are repeated message fields, of types ColorFilter and Music.
        // UsingFilters and UsingMusics are the plain bool fields that follow each of them.
        internal_static_edit_common_Theme_fieldAccessorTable = accessors(
                internal_static_edit_common_Theme_descriptor,
                "FeatureId", "Attributes", "SdkType", "Filters", "UsingFilters", "Musics", "UsingMusics");
        internal_static_edit_common_KaraokeAsset_descriptor =
                descriptor.findMessageTypeByName("KaraokeAsset");
        // VoiceAssets and LyricAssets are repeated fields. Accompany reuses OnlineMusicParam, so
        // it carries the same Song and TimeRange structure.
        internal_static_edit_common_KaraokeAsset_fieldAccessorTable = accessors(
                internal_static_edit_common_KaraokeAsset_descriptor,
                "Attributes", "VoiceAssets", "LyricAssets", "Accompany", "RecordDuration");
        internal_static_edit_common_Karaoke_descriptor = descriptor.findMessageTypeByName("Karaoke");
        // Karaoke has seven fields. Five of them are sub-messages (asset, general, mixing,
        // voice_change, clip), and three of those sub-messages are declared with no fields in this
        // file.
        internal_static_edit_common_Karaoke_fieldAccessorTable = accessors(
                internal_static_edit_common_Karaoke_descriptor,
                "Asset", "General", "Mixing", "VoiceChange", "Clip", "KaraokeParamFile", "Pitch");
        internal_static_edit_common_Workspace_descriptor = descriptor.findMessageTypeByName("Workspace");
        // There are 34 names for the 34 fields, in declaration order. Field numbers run from 1 up
        // to 60003, and larger numbers take longer tags on the wire. For example, field 5 as a
        // varint has tag 5<<3|0 = 40, which is one byte. Field 60001 as a length-delimited string
        // has tag 60001<<3|2 = 480010, which falls between 2^14 and 2^21 and so needs three varint
        // bytes.
        internal_static_edit_common_Workspace_fieldAccessorTable = accessors(
                internal_static_edit_common_Workspace_descriptor,
                "Type", "Attributes", "Identifier", "Source", "LegacyMvparamFile", "MvparamFile", "TaskId",
                "Assets", "Volume", "AudioAssets", "MuteTrackAssets", "LyricAssets", "OriginalVoice",
                "Preview", "DeletedRanges", "Covers", "ColorFilters", "BeautyFilters", "EnhanceFilters",
                "EditBeauty", "VisualEffects", "TimeEffects", "Stickers", "Texts", "Scrawls", "Musics",
                "Themes", "Karaoke", "Kuaishan", "Shoot", "Publish", "Version", "AppPlatform",
                "OutputContentModifiedAt");
        internal_static_edit_common_ColorFilter_descriptor = descriptor.findMessageTypeByName("ColorFilter");
        // ColorFilter is declared with no fields, so its table is empty. Theme's filters and
        // Workspace's color_filters both point at this same descriptor.
        internal_static_edit_common_ColorFilter_fieldAccessorTable = accessors(
                internal_static_edit_common_ColorFilter_descriptor);
        internal_static_edit_common_LyricAsset_descriptor = descriptor.findMessageTypeByName("LyricAsset");
        // LyricAsset is used by both KaraokeAsset and Workspace, and its descriptor here has no
        // fields.
        internal_static_edit_common_LyricAsset_fieldAccessorTable = accessors(
                internal_static_edit_common_LyricAsset_descriptor);
        internal_static_edit_common_TextExtraParam_descriptor =
                descriptor.findMessageTypeByName("TextExtraParam");
        // TextExtraParam is one branch of Text's parameter oneof and has no fields here.
        internal_static_edit_common_TextExtraParam_fieldAccessorTable = accessors(
                internal_static_edit_common_TextExtraParam_descriptor);
        internal_static_edit_common_SlowTimeEffectParam_descriptor =
                descriptor.findMessageTypeByName("SlowTimeEffectParam");
        // The three time-effect parameter messages are the oneof branches of TimeEffect, and each
        // is declared empty.
        internal_static_edit_common_SlowTimeEffectParam_fieldAccessorTable = accessors(
                internal_static_edit_common_SlowTimeEffectParam_descriptor);
        internal_static_edit_common_ReverseTimeEffectParam_descriptor =
                descriptor.findMessageTypeByName("ReverseTimeEffectParam");
        internal_static_edit_common_ReverseTimeEffectParam_fieldAccessorTable = accessors(
                internal_static_edit_common_ReverseTimeEffectParam_descriptor);
        internal_static_edit_common_RepeatTimeEffectParam_descriptor =
                descriptor.findMessageTypeByName("RepeatTimeEffectParam");
        internal_static_edit_common_RepeatTimeEffectParam_fieldAccessorTable = accessors(
                internal_static_edit_common_RepeatTimeEffectParam_descriptor);
        internal_static_edit_common_RecordMusicParam_descriptor =
                descriptor.findMessageTypeByName("RecordMusicParam");
        // The six music parameter messages are the branches of Music's parameter oneof, and each
        // has an empty field list here.
        internal_static_edit_common_RecordMusicParam_fieldAccessorTable = accessors(
                internal_static_edit_common_RecordMusicParam_descriptor);
        internal_static_edit_common_OperationMusicParam_descriptor =
                descriptor.findMessageTypeByName("OperationMusicParam");
        internal_static_edit_common_OperationMusicParam_fieldAccessorTable = accessors(
                internal_static_edit_common_OperationMusicParam_descriptor);
        internal_static_edit_common_MagicEmojiMusicParam_descriptor =
                descriptor.findMessageTypeByName("MagicEmojiMusicParam");
        internal_static_edit_common_MagicEmojiMusicParam_fieldAccessorTable = accessors(
                internal_static_edit_common_MagicEmojiMusicParam_descriptor);
        internal_static_edit_common_ImportMusicParam_descriptor =
                descriptor.findMessageTypeByName("ImportMusicParam");
        internal_static_edit_common_ImportMusicParam_fieldAccessorTable = accessors(
                internal_static_edit_common_ImportMusicParam_descriptor);
        internal_static_edit_common_BuiltInMusicParam_descriptor =
                descriptor.findMessageTypeByName("BuiltInMusicParam");
        internal_static_edit_common_BuiltInMusicParam_fieldAccessorTable = accessors(
                internal_static_edit_common_BuiltInMusicParam_descriptor);
        internal_static_edit_common_VisualEffect_descriptor =
                descriptor.findMessageTypeByName("VisualEffect");
        internal_static_edit_common_VisualEffect_fieldAccessorTable = accessors(
                internal_static_edit_common_VisualEffect_descriptor);
        internal_static_edit_common_Sticker_descriptor = descriptor.findMessageTypeByName("Sticker");
        // Sticker and VisualEffect are only reached as repeated Workspace fields, numbered 501 and
        // 401, and neither declares fields.
        internal_static_edit_common_Sticker_fieldAccessorTable = accessors(
                internal_static_edit_common_Sticker_descriptor);
        internal_static_edit_common_EnhanceFilter_descriptor =
                descriptor.findMessageTypeByName("EnhanceFilter");
        internal_static_edit_common_EnhanceFilter_fieldAccessorTable = accessors(
                internal_static_edit_common_EnhanceFilter_descriptor);
        internal_static_edit_common_EditBeauty_descriptor = descriptor.findMessageTypeByName("EditBeauty");
        internal_static_edit_common_EditBeauty_fieldAccessorTable = accessors(
                internal_static_edit_common_EditBeauty_descriptor);
        internal_static_edit_common_DeletedRange_descriptor =
                descriptor.findMessageTypeByName("DeletedRange");
        // This is the descriptor and table that DeletedRange reads. Because the message has no
        // fields, the table that DeletedRange binds through ensureFieldAccessorsInitialized has
        // nothing to match against its accessor methods.
        internal_static_edit_common_DeletedRange_fieldAccessorTable = accessors(
                internal_static_edit_common_DeletedRange_descriptor);
        internal_static_edit_common_Cover_descriptor = descriptor.findMessageTypeByName("Cover");
        // This is the descriptor and table that Cover reads, and, as with DeletedRange, the table
        // is empty.
        internal_static_edit_common_Cover_fieldAccessorTable = accessors(
                internal_static_edit_common_Cover_descriptor);
        internal_static_edit_common_BeautyFilter_descriptor =
                descriptor.findMessageTypeByName("BeautyFilter");
        internal_static_edit_common_BeautyFilter_fieldAccessorTable = accessors(
                internal_static_edit_common_BeautyFilter_descriptor);
        internal_static_edit_common_RecordMusic_descriptor = descriptor.findMessageTypeByName("RecordMusic");
        // RecordMusic, RecordMakeup, RecordFilter and RecordBeauty are the message types of the
        // matching ShootInfo fields, numbered 4 to 7, and each has no fields here.
        internal_static_edit_common_RecordMusic_fieldAccessorTable = accessors(
                internal_static_edit_common_RecordMusic_descriptor);
        internal_static_edit_common_RecordMakeup_descriptor =
                descriptor.findMessageTypeByName("RecordMakeup");
        internal_static_edit_common_RecordMakeup_fieldAccessorTable = accessors(
                internal_static_edit_common_RecordMakeup_descriptor);
        internal_static_edit_common_RecordFilter_descriptor =
                descriptor.findMessageTypeByName("RecordFilter");
        internal_static_edit_common_RecordFilter_fieldAccessorTable = accessors(
                internal_static_edit_common_RecordFilter_descriptor);
        internal_static_edit_common_RecordBeauty_descriptor =
                descriptor.findMessageTypeByName("RecordBeauty");
        internal_static_edit_common_RecordBeauty_fieldAccessorTable = accessors(
                internal_static_edit_common_RecordBeauty_descriptor);
        internal_static_edit_common_VoiceChange_descriptor = descriptor.findMessageTypeByName("VoiceChange");
        internal_static_edit_common_VoiceChange_fieldAccessorTable = accessors(
                internal_static_edit_common_VoiceChange_descriptor);
        internal_static_edit_common_Shoot_descriptor = descriptor.findMessageTypeByName("Shoot");
        // Shoot and Publish are reached through Workspace fields 10001 and 50001, and both are
        // declared empty.
        internal_static_edit_common_Shoot_fieldAccessorTable = accessors(
                internal_static_edit_common_Shoot_descriptor);
        internal_static_edit_common_Publish_descriptor = descriptor.findMessageTypeByName("Publish");
        internal_static_edit_common_Publish_fieldAccessorTable = accessors(
                internal_static_edit_common_Publish_descriptor);
        internal_static_edit_common_Preview_descriptor = descriptor.findMessageTypeByName("Preview");
        internal_static_edit_common_Preview_fieldAccessorTable = accessors(
                internal_static_edit_common_Preview_descriptor);
        internal_static_edit_common_OriginalVoice_descriptor =
                descriptor.findMessageTypeByName("OriginalVoice");
        internal_static_edit_common_OriginalVoice_fieldAccessorTable = accessors(
                internal_static_edit_common_OriginalVoice_descriptor);
        internal_static_edit_common_Kuaishan_descriptor = descriptor.findMessageTypeByName("Kuaishan");
        internal_static_edit_common_Kuaishan_fieldAccessorTable = accessors(
                internal_static_edit_common_Kuaishan_descriptor);
        internal_static_edit_common_KaraokeMixing_descriptor =
                descriptor.findMessageTypeByName("KaraokeMixing");
        internal_static_edit_common_KaraokeMixing_fieldAccessorTable = accessors(
                internal_static_edit_common_KaraokeMixing_descriptor);
        internal_static_edit_common_KaraokeGeneral_descriptor =
                descriptor.findMessageTypeByName("KaraokeGeneral");
        internal_static_edit_common_KaraokeGeneral_fieldAccessorTable = accessors(
                internal_static_edit_common_KaraokeGeneral_descriptor);
        internal_static_edit_common_KaraokeClip_descriptor = descriptor.findMessageTypeByName("KaraokeClip");
        internal_static_edit_common_KaraokeClip_fieldAccessorTable = accessors(
                internal_static_edit_common_KaraokeClip_descriptor);
        internal_static_edit_common_Encode_descriptor = descriptor.findMessageTypeByName("Encode");
        // Encode is the type of Asset's encodeinfo field, and AssetTransition below is the type of
        // its transition field.
        internal_static_edit_common_Encode_fieldAccessorTable = accessors(
                internal_static_edit_common_Encode_descriptor);
        internal_static_edit_common_AssetTransition_descriptor =
                descriptor.findMessageTypeByName("AssetTransition");
        internal_static_edit_common_AssetTransition_fieldAccessorTable = accessors(
                internal_static_edit_common_AssetTransition_descriptor);
        internal_static_edit_common_Url_descriptor = descriptor.findMessageTypeByName("Url");
        // Url is the element type of RecordMagicFace's repeated resourceUrls and imageUrls fields.
        // This last assignment completes the definite assignment of every static final field,
        // which the compiler requires before the static block ends.
        internal_static_edit_common_Url_fieldAccessorTable = accessors(
                internal_static_edit_common_Url_descriptor);    }

    /**
     * Fields are appended in argument order, and that order becomes the field index that the
     * accessor tables follow. Reordering arguments here without reordering the matching name list
     * swaps the accessors. The returned builder stays open, so callers can chain addEnumType,
     * addNestedType or addOneofDecl before handing it to addMessageType.
     */
    private static DescriptorProto.Builder message(String name, FieldDescriptorProto.Builder... fields) {
        DescriptorProto.Builder message = DescriptorProto.newBuilder().setName(name);
        for (FieldDescriptorProto.Builder field : fields) {
            message.addField(field);
        }
        return message;
    }

    /**
     * Every field starts as LABEL_OPTIONAL, which in proto3 means a singular field. Callers make a
     * field repeated by chaining setLabel on the returned builder, which overwrites this label.
     */
    private static FieldDescriptorProto.Builder field(String name, int number, Type type) {
        return FieldDescriptorProto.newBuilder()
                .setName(name)
                .setNumber(number)
                .setType(type)
                .setLabel(Label.LABEL_OPTIONAL);
    }

    /**
     * This overload is needed for TYPE_MESSAGE and TYPE_ENUM fields, whose typeName must be a
     * resolvable full name, for example .edit.common.Music.Type. buildFrom rejects a message or
     * enum field that has no type name.
     */
    private static FieldDescriptorProto.Builder field(String name, int number, Type type, String typeName) {
        return field(name, number, type).setTypeName(typeName);
    }

    /**
     * Values come as name, number pairs, in the order the enum class declares its constants.
     */
    private static EnumDescriptorProto.Builder enumType(String name, Object... values) {
        // The loop steps two entries at a time. For enumType("Type", "PICTURE", 0, "VIDEO", 1), i
        // = 0 adds PICTURE = 0, i = 2 adds VIDEO = 1, and i = 4 ends the loop. An odd-length array
        // throws ArrayIndexOutOfBoundsException, and a value of the wrong type throws
        // ClassCastException; during static initialization either one fails the whole class.
        EnumDescriptorProto.Builder type = EnumDescriptorProto.newBuilder().setName(name);
        for (int i = 0; i < values.length; i += 2) {
            type.addValue(EnumValueDescriptorProto.newBuilder()
                    .setName((String) values[i])
                    .setNumber((Integer) values[i + 1]));
        }
        return type;
    }

    private static GeneratedMessageV3.FieldAccessorTable accessors(Descriptors.Descriptor descriptor,
            String... camelCaseNames) {
        // The names cover the descriptor's fields and then its oneofs, so the count must equal
        // fields plus oneofs. Text, for example, has nine fields and one oneof, so it takes ten
        // names. The Java methods are not bound here but later, when a message class calls
        // ensureFieldAccessorsInitialized with its own class and its Builder class.
        return new GeneratedMessageV3.FieldAccessorTable(descriptor, camelCaseNames);
    }
}
