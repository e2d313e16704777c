/*
 * Converts a batch of stored log records into one batch report, sends it through the shared
 * LogUploader singleton and makes the calling thread wait for the answer. upload builds the batch
 * with buildBatchEvent, wraps the callback-based reportEvent in an Observable and waits on
 * blockingLast. The response's request period is then bounded, and the batch and response are
 * handed back to LogUploader. Any failure is reported to LogUploader.onRequestFailure and the
 * caller gets null.
 */
package com.kwai.kanas.upload;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.kuaishou.android.vader.Channel;
import com.kuaishou.android.vader.config.LogResponse;
import com.kuaishou.android.vader.uploader.UploadParams;
import com.kuaishou.android.vader.uploader.Uploader;
import com.kuaishou.android.vader.persistent.LogRecord;
import com.kuaishou.protobuf.log.nano.ClientCommon;
import com.kuaishou.protobuf.log.nano.ClientLog;
import com.kwai.kanas.upload.response.KanasLogResponse;
import com.kwai.middleware.azeroth.AzerothSdk;
import com.kwai.middleware.azeroth.utils.Callback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public final class KanasLogUploader implements Uploader {
    /**
     * Channel passed to every report call; each record's own channel type is written separately
     * into its event's sequence package.
     */
    private final Channel channel;

    public KanasLogUploader(Channel channel) {
        this.channel = channel;
    }

    /**
     * Builds one event per record at the same index, so the array length always equals the list
     * size; an empty list gives an empty array, which upload treats as nothing to send.
     */
    private ClientLog.BatchReportEvent buildBatchEvent(List<LogRecord> list) {
        ClientLog.BatchReportEvent batchReportEvent = new ClientLog.BatchReportEvent();
        batchReportEvent.event = new ClientLog.ReportEvent[list.size()];
        for (int i = 0; i < list.size(); i++) {
            LogRecord logRecord = list.get(i);
            try {
                // The payload bytes are decoded as a serialized ReportEvent; the record's sequence
                // id and timestamp set below overwrite whatever the payload carried.
                batchReportEvent.event[i] = MessageNano.mergeFrom(new ClientLog.ReportEvent(), logRecord.payload());
            } catch (InvalidProtocolBufferNanoException e) {
                // An undecodable payload still yields a placeholder event so indexes stay aligned,
                // and the fresh CommonPackage gives the sequence package below an object to attach
                // to.
                batchReportEvent.event[i] = new ClientLog.ReportEvent();
                batchReportEvent.event[i].commonPackage = new ClientCommon.CommonPackage();
            }
            batchReportEvent.event[i].clientIncrementId = logRecord.seqId();
            batchReportEvent.event[i].clientTimestamp = logRecord.clientTimestamp();
            ClientCommon.AdditionalSeqIdPackage additionalSeqIdPackage = new ClientCommon.AdditionalSeqIdPackage();
            Channel channelType = logRecord.channelType();
            // Channel types are encoded as ints: REAL_TIME 1, HIGH_FREQ 2, NORMAL 3, and any other
            // value, null included, 0.
            int channelValue = 1;
            if (channelType != Channel.REAL_TIME) {
                if (channelType == Channel.HIGH_FREQ) {
                    channelValue = 2;
                } else if (channelType == Channel.NORMAL) {
                    channelValue = 3;
                } else {
                    channelValue = 0;
                }
            }
            additionalSeqIdPackage.channel = channelValue;
            additionalSeqIdPackage.channelSeqId = logRecord.channelSeqId();
            additionalSeqIdPackage.customType = logRecord.customType();
            additionalSeqIdPackage.customSeqId = logRecord.customSeqId();
            batchReportEvent.event[i].commonPackage.additionalSeqIdPackage = additionalSeqIdPackage;
        }
        return batchReportEvent;
    }

    /**
     * Turns the callback into emitter signals. A non-null response is emitted and then completes
     * the stream. An error or a null response ends the stream with an error.
     */
    private void reportEvent(final ClientLog.BatchReportEvent batchReportEvent, UploadParams uploadParams, final ObservableEmitter<KanasLogResponse> emitter) {
        LogUploader.getInstance().report(this.channel, batchReportEvent, uploadParams, KanasLogResponse.class, new Callback<KanasLogResponse>() {

            @Override
            public void onError(Throwable error) {
                emitter.onError(error);
            }

            @Override
            public void onSuccess(KanasLogResponse logResponse) {
                if (logResponse != null) {
                    emitter.onNext(logResponse);
                    emitter.onComplete();
                    return;
                }
                emitter.onError(new NullPointerException("LogResponse is null"));
            }
        });
    }

    @Override
    public LogResponse upload(List<LogRecord> list, final UploadParams uploadParams) {
        try {
            final ClientLog.BatchReportEvent buildBatchEvent = buildBatchEvent(list);
            // An empty batch returns null before any request is made.
            if (buildBatchEvent.event.length == 0) {
                return null;
            }
            // Observable.create runs reportEvent on subscription; blockingLast waits for the
            // single emitted response or rethrows the error signal, which the catch below turns
            // into a failure report.
            KanasLogResponse kanasLogResponse = (KanasLogResponse) Observable.create(new ObservableOnSubscribe<KanasLogResponse>() {

                @Override
                public void subscribe(ObservableEmitter<KanasLogResponse> observableEmitter) {
                    KanasLogUploader.this.reportEvent(buildBatchEvent, uploadParams, observableEmitter);
                }
            }).blockingLast();
            // The next request period is never shorter than 100 ms.
            if (kanasLogResponse.nextRequestPeriodInMs == null) {
                // A missing period is treated as the 100 ms floor.
                kanasLogResponse.nextRequestPeriodInMs = Long.valueOf(100);
            } else {
                // Example: a server value of 40 becomes 100, while 250 stays 250.
                kanasLogResponse.nextRequestPeriodInMs = Long.valueOf(Math.max(100L, kanasLogResponse.nextRequestPeriodInMs.longValue()));
            }
            if (AzerothSdk.getInstance().isDebugMode()) {
                // In debug mode the period is also capped at the configured maximum, after the
                // floor; with a maximum of 1000, a server value of 5000 becomes 1000.
                kanasLogResponse.nextRequestPeriodInMs = Long.valueOf(Math.min(com.kwai.kanas.Kanas.getInstance().getConfig().getMaxRequestPeriodMs(), kanasLogResponse.nextRequestPeriodInMs.longValue()));
            }
            // Heartbeat handling runs only after a successful response and receives both the sent
            // batch and the adjusted response.
            LogUploader.getInstance().handleHeartBeatResponse(buildBatchEvent, kanasLogResponse);
            // When the response turns the debug logger off, both the in-memory debugConfig and its
            // stored preference entry are cleared.
            if (!kanasLogResponse.mDebugLoggerConfigEnable) {
                LogUploader.getInstance().debugConfig = null;
                com.kwai.kanas.prefs.KanasPrefs.getInstance().getPreferences().remove("debug_logger_config");
            }
            return kanasLogResponse;
        } catch (Exception e) {
            // Any exception from building, sending or handling the response is reported once, and
            // the caller gets null, the same value as for an empty batch.
            LogUploader.getInstance().onRequestFailure(e);
            return null;
        }
    }
}
