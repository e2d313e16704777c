/*
 * Bridges the Azeroth Logger interface into Kanas. Each LogEvent is rebuilt as a KanasLog carrying
 * its status, message and the four common parameters, then handed to Kanas.get().addLog.
 */
package com.kwai.kanas;

import com.kwai.kanas.interfaces.CommonParams;
import com.kwai.kanas.interfaces.KanasLog;
import com.kwai.middleware.azeroth.logger.LogEvent;
import com.kwai.middleware.azeroth.logger.Logger;

final class KanasLogAdapter implements Logger {
    @Override
    public void log(final LogEvent record) {
        String status = record.getStatus();
        String message = record.getMessage();
        // CommonParams is rebuilt field by field, so only sdkName, subBiz, needEncrypt and
        // realtime carry over from the event.
        KanasLog kanasLog = KanasLog.builder().status(status).message(message)
                .commonParams(CommonParams.builder().sdkName(record.getCommonParams().getSdkName())
                        .subBiz(record.getCommonParams().getSubBiz())
                        .needEncrypt(record.getCommonParams().getNeedEncrypt())
                        .realtime(record.getCommonParams().getRealtime()).build()).build();
        Kanas.get().addLog(kanasLog);
    }
}
