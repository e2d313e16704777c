/*
 * Bridge entry that turns a JSON log request into an SDK event. The outer params carry a "type",
 * which picks the event kind, and a "data" object, whose fields fill that event's builder,
 * including the shared common params needEncrypt, realtime, serviceName and subBiz. Each case
 * builds and logs its event inside its own try. Failures are reported to the SDK. Only when the
 * shared logger config is in debug mode are they rethrown through two enclosing catches, so that
 * execute answers with an error instead of success.
 */
package com.kwai.yoda.function;

import android.util.Base64;

import com.google.gson.JsonObject;
import com.kwai.middleware.azeroth.AzerothSdk;
import com.kwai.middleware.azeroth.logger.ClientEventBuilder;
import com.kwai.middleware.azeroth.logger.ClientStatBuilder;
import com.kwai.middleware.azeroth.logger.CustomProtoEvent;
import com.kwai.middleware.azeroth.logger.CustomProtoEventValue;
import com.kwai.middleware.azeroth.logger.ElementShowEvent;
import com.kwai.middleware.azeroth.logger.ElementShowEventValue;
import com.kwai.middleware.azeroth.logger.EventLogger;
import com.kwai.middleware.azeroth.logger.ExceptionEvent;
import com.kwai.middleware.azeroth.logger.LoggerConfig;
import com.kwai.middleware.azeroth.logger.PageEvent;
import com.kwai.middleware.azeroth.logger.PageValue;
import com.kwai.middleware.azeroth.logger.TaskEvent;
import com.kwai.middleware.azeroth.utils.JsonUtils;
import com.kwai.middleware.azeroth.utils.Preconditions;
import com.kwai.middleware.azeroth.utils.StringUtils;
import com.kwai.yoda.bridge.YodaBaseWebView;

/**
 * Final handler with no per-call state beyond the inherited fields; the debug switch lives in the
 * static logger config at the end of the class.
 */
public final class LogEventFunction extends BaseFunction {


  public LogEventFunction(YodaBaseWebView webView) {
    super(webView);
  }

  /**
   * Left empty, so callbackId keeps its default 0 and every invoke-event log from this handler
   * carries 0.
   */
  @Override
  public final void setCallbackId(long callbackId) {
  }

  @Override
  public final void execute(String bridgeName,
      String methodName,
      String params,
      final String callback) {
    // Outermost catch: any exception that escapes the inner try becomes an error reply carrying
    // the exception's message.
    try {
      // Inner try: it collects failures from parsing and from the switch, so outside debug mode
      // they never reach the error reply.
      try {
        // params must parse to a JSON object; otherwise the exception goes to the catch of this
        // inner try.
        JsonObject jsonObject = JsonUtils.parser.a(params).k();

        String type = JsonUtils.getString(jsonObject, "type", "");
        // data is turned back into text here and parsed again inside each case, so each case reads
        // its fields from a fresh JsonObject.
        String dataStr = JsonUtils.getElement(jsonObject, "data").toString();
        // A missing type gives "", which matches no case and lands in default.
        switch (type) {
          case "addCustomProtoEvent":
            try {
              JsonObject dataJson = JsonUtils.parser.a(dataStr).k();
              EventLogger eventLogger = AzerothSdk.getInstance().getEventLogger();
              // Missing string fields become "" and missing booleans become false. payload is
              // Base64-decoded, so an empty payload yields an empty array, while invalid Base64
              // throws IllegalArgumentException into this case's catch.
              CustomProtoEvent customProtoEvent = new CustomProtoEventValue.CustomProtoEventBuilderImpl()
                  .setType(JsonUtils.getString(dataJson, "type", "")
                  )
                  .setCommonParams(ClientEventBuilder.builder()
                      .setNeedEncrypt(
                          JsonUtils.getBoolean(dataJson, "needEncrypt", false)
                      ).setRealtime(
                      JsonUtils.getBoolean(dataJson, "realtime", false)
                  ).setSdkName(
                      JsonUtils.getString(dataJson, "serviceName", "")
                  ).setSubBiz(
                      JsonUtils.getString(dataJson, "subBiz", "")
                  )
                      .build())
                  .setPayload(Base64.decode(JsonUtils.getString(dataJson, "payload", ""), Base64.DEFAULT))
                  .create();
              // These checks run after create, so a null type or payload fails before the event is
              // logged.
              Preconditions.checkNotNull(customProtoEvent.getType());
              Preconditions.checkNotNull(customProtoEvent.getPayload());

              eventLogger
                  .log(
                      customProtoEvent
                  );
            } catch (Exception e) {

              // Reported even outside debug mode. Without the rethrow the switch breaks, and
              // execute still replies with success.
              AzerothSdk.getInstance().reportError();
              if(logger.debugMode){
                throw e;
              }
            }
            break;
          case "addTaskEvent":
            try {
              // Same pattern as the proto case, but params and contentPackage are read with
              // getJsonString rather than getString, and the built event is logged directly with
              // no null checks.
              JsonObject dataJson = JsonUtils.parser.a(dataStr).k();
              EventLogger eventLogger = AzerothSdk.getInstance().getEventLogger();
              eventLogger
                  .log(
                      TaskEvent.builder()
                          .setAction(JsonUtils.getString(dataJson, "action", ""))
                          .setType(JsonUtils.getString(dataJson, "type", "")
                          )
                          .setStatus(JsonUtils.getString(dataJson, "status", "")
                          )
                          .setOperationType(JsonUtils.getString(dataJson, "operationType", "")
                          )
                          .setOperationDirection(JsonUtils.getString(dataJson, "operationDirection", "")
                          )
                          .setSessionId(JsonUtils.getString(dataJson, "sessionId", ""))
                          .setParams(JsonUtils.getJsonString(dataJson, "params", ""))
                          .setContentPackage(JsonUtils.getJsonString(dataJson, "contentPackage", ""))
                          .setCommonParams(ClientEventBuilder.builder()
                              .setNeedEncrypt(
                                  JsonUtils.getBoolean(dataJson, "needEncrypt", false)
                              ).setRealtime(
                              JsonUtils.getBoolean(dataJson, "realtime", false)
                          ).setSdkName(
                              JsonUtils.getString(dataJson, "serviceName", "")
                          ).setSubBiz(
                              JsonUtils.getString(dataJson, "subBiz", "")
                          )
                              .build()).build());
            } catch (Exception e) {

              AzerothSdk.getInstance().reportError();
              if(logger.debugMode){
                throw e;
              }
            }
            break;
          // A stat event: the key as a string and the value through getJsonString, plus the common
          // params.
          case "addCustomStatEvent":
            try {
              JsonObject dataJson = JsonUtils.parser.a(dataStr).k();
              EventLogger eventLogger = AzerothSdk.getInstance().getEventLogger();
              eventLogger
                  .log(
                      ClientStatBuilder.builder()
                          .setKey(JsonUtils.getString(dataJson, "key", ""))
                          .setValue(JsonUtils.getJsonString(dataJson, "value", ""))
                          .setCommonParams(ClientEventBuilder.builder()
                              .setNeedEncrypt(
                                  JsonUtils.getBoolean(dataJson, "needEncrypt", false)
                              ).setRealtime(
                              JsonUtils.getBoolean(dataJson, "realtime", false)
                          ).setSdkName(
                              JsonUtils.getString(dataJson, "serviceName", "")
                          ).setSubBiz(
                              JsonUtils.getString(dataJson, "subBiz", "")
                          )
                              .build()).build());
            } catch (Exception e) {

              AzerothSdk.getInstance().reportError();
              if(logger.debugMode){
                throw e;
              }
            }
            break;
          // Logs only message and type; like the task case, it has no explicit null check before
          // logging.
          case "addExceptionEvent":
            try {
              JsonObject dataJson = JsonUtils.parser.a(dataStr).k();
              EventLogger eventLogger = AzerothSdk.getInstance().getEventLogger();
              eventLogger
                  .log(
                      ExceptionEvent.builder()
                          .setMessage(JsonUtils.getString(dataJson, "message", ""))
                          .setType(JsonUtils.getString(dataJson, "type", ""))
                          .setCommonParams(ClientEventBuilder.builder()
                              .setNeedEncrypt(
                                  JsonUtils.getBoolean(dataJson, "needEncrypt", false)
                              ).setRealtime(
                              JsonUtils.getBoolean(dataJson, "realtime", false)
                          ).setSdkName(
                              JsonUtils.getString(dataJson, "serviceName", "")
                          ).setSubBiz(
                              JsonUtils.getString(dataJson, "subBiz", "")
                          )
                              .build()).build());
            } catch (Exception e) {

              AzerothSdk.getInstance().reportError();
              if(logger.debugMode){
                throw e;
              }
            }
            break;
          case "addElementShowEvent":
            try {
              JsonObject dataJson = JsonUtils.parser.a(dataStr).k();
              EventLogger eventLogger = AzerothSdk.getInstance().getEventLogger();
              // contentPackage is passed to setDetails here, and only action is null-checked after
              // create.
              ElementShowEvent elementShowEvent = new ElementShowEventValue
                  .ElementShowEventBuilderImpl()
                  .setAction(JsonUtils.getString(dataJson, "action", ""))
                  .setParams(JsonUtils.getJsonString(dataJson, "params", ""))
                  .setDetails(JsonUtils.getJsonString(dataJson, "contentPackage", ""))
                  .setCommonParams(ClientEventBuilder.builder()
                      .setNeedEncrypt(
                          JsonUtils.getBoolean(dataJson, "needEncrypt", false)
                      ).setRealtime(
                      JsonUtils.getBoolean(dataJson, "realtime", false)
                  ).setSdkName(
                      JsonUtils.getString(dataJson, "serviceName", "")
                  ).setSubBiz(
                      JsonUtils.getString(dataJson, "subBiz", "")
                  )
                      .build())
                  .create();
              Preconditions.checkNotNull(elementShowEvent.getAction());

              eventLogger
                  .log(
                      elementShowEvent
                  );
            } catch (Exception e) {

              AzerothSdk.getInstance().reportError();
              if(logger.debugMode){
                throw e;
              }
            }
            break;
          // Fills a page event. Missing actionType, status and pageType fall back to CLICK,
          // SUCCESS and NATIVE, and a missing timeCost falls back to 0.
          case "setCurrentPage":
            try {
              JsonObject dataJson = JsonUtils.parser.a(dataStr).k();
              EventLogger eventLogger = AzerothSdk.getInstance().getEventLogger();
              PageEvent.PageBuilder builder = new PageValue.PageBuilderImpl();
              // These defaults are applied first. The setters below run again for the same fields,
              // keeping these defaults for any key missing from data.
              builder.setIdentity("")
                  .setActionType("CLICK")
                  .setStatus("SUCCESS")
                  .setPageType("NATIVE");
              // Every setter here reads from data, so these values replace the defaults above
              // whenever the key exists. name has no default and becomes "" if page is missing.
              builder.setName(JsonUtils.getString(dataJson, "page", ""))
                  .setIdentity(JsonUtils.getString(dataJson, "identity", ""))
                  .setActionType(JsonUtils.getString(dataJson, "actionType", "CLICK")
                  )
                  .setStatus(JsonUtils.getString(dataJson, "status", "SUCCESS")
                  )
                  .setPageType(JsonUtils.getString(dataJson, "pageType", "NATIVE")
                  )
                  .setCreateDuration(JsonUtils.getLong(dataJson, "timeCost", 0L))
                  .setParams(JsonUtils.getJsonString(dataJson, "params", ""))
                  .setDetails(JsonUtils.getJsonString(dataJson, "contentPackage", ""))
                  .setCommonParams(ClientEventBuilder.builder()
                      .setNeedEncrypt(
                          JsonUtils.getBoolean(dataJson, "needEncrypt", false)
                      ).setRealtime(
                      JsonUtils.getBoolean(dataJson, "realtime", false)
                  ).setSdkName(
                      JsonUtils.getString(dataJson, "serviceName", "")
                  ).setSubBiz(
                      JsonUtils.getString(dataJson, "subBiz", "")
                  )
                      .build());
              // An empty identity takes the page name. For example, data {"page":"home"} gives
              // identity "" from the setter, then "home" here.
              if (StringUtils.isEmpty(builder.getIdentity())) {
                builder.setIdentity(builder.getName());
              }
              PageEvent pageEvent = builder
                  .build();
              // Name and identity are checked together on the built event before it is logged.
              Preconditions.checkNotNullAll(new Object[]{pageEvent.getName(), pageEvent.getIdentity()});

              eventLogger
                  .log(
                      pageEvent
                  );
            } catch (Exception e) {

              AzerothSdk.getInstance().reportError();
              if(logger.debugMode){
                throw e;
              }
            }
            break;
          // Unknown types throw. The enclosing catch reports the error and, in debug mode,
          // rethrows it so that execute replies with an error.
          default:
            throw new IllegalArgumentException("type don't exist mapping");
        }
      } catch (Exception e) {
        // Outside debug mode a failed log call is only reported and still answered as success
        AzerothSdk.getInstance().reportError();
        // In debug mode a failure inside a case is reported twice, once in the case's catch and
        // once here, before this rethrow reaches the outermost catch.
        if(logger.debugMode){
          throw e;
        }
      }

      // Reached after a case finishes, or after a failure that was swallowed outside debug mode.
      sendSuccess(bridgeName, methodName, callback);
    } catch (Exception e) {
      // The message may be null or empty; sendError then logs it as null.
      sendError(bridgeName, methodName, 125013, e.getMessage(), callback);
    }

  }

  /**
   * Static, so every instance shares one config. Its debugMode flag decides in each catch whether
   * the failure is rethrown.
   */
  private static final LoggerConfig logger = new LoggerConfig(true);
}
