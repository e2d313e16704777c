/*
 * Carries out passport requests through the Retrofit client from PassportContext, taking URLs and
 * the visitor id from the outer PassportManager singleton's config. Each chain unwraps the
 * ApiResponse with ResponseMapper. Token calls save the TokenInfo through that singleton in
 * doOnNext, before the LoginCallback is told of success. Failures reach onError through
 * ErrorConsumer; a null callback is allowed and simply receives nothing.
 */
package com.velbeno.passport.api;

import android.text.TextUtils;

import com.kwai.middleware.login.base.LoginCallback;
import com.kwai.middleware.login.model.EmptyResponse;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.velbeno.passport.PassportUrlProvider;
import com.velbeno.retrofit.consumer.ResponseMapper;

import io.reactivex.functions.Consumer;

public final class PassportManager implements com.velbeno.passport.PassportApi {

  @Override
  public final void refreshToken(String sid,
      LoginCallback<TokenInfo> callback) {
    // TextUtils.equals treats two nulls as equal, so a null sid takes the visitor branch when the
    // visitor id is null too.
    if (TextUtils.equals(sid, com.velbeno.passport.PassportManager.getInstance().getConfig().getVisitorId())) {
      // Visitor branch: fetches LoginInfo, stores its token under the visitor id, then hands only
      // the TokenInfo to the callback.
      getApi()
          .fetchLoginInfo(getAccountInfo()
              .getPassTokenUrl(), sid)
          .map(new ResponseMapper<>())
          .doOnNext(this::saveLoginInfo)
          .subscribe(
              (loginInfo) -> dispatchLoginInfo(callback, loginInfo),
              new ErrorConsumer(callback));
    } else {
      // Other sessions: the raw String body is parsed into TokenInfo for this sid and cached under
      // the same sid.
      getApi()
          .invalidateSession(getAccountInfo().getRefreshUrl(sid), sid)
          .map(new ResponseMapper<>())
          .map((response) -> parseToken(sid, response))
          .doOnNext((info) -> cacheToken(sid, info))
          .subscribe(new ResultConsumer<>(callback), new ErrorConsumer(callback));
    }
  }

  private static void dispatchLoginInfo(LoginCallback callback,
      LoginInfo loginInfo) {
    if (callback != null) {
      callback.onSuccess(loginInfo.getTokenInfo());
    }
  }


  private static TokenInfo parseToken(String sid, String response) {
    return TokenInfo.parseTokenFromResponse(sid, response);
  }

  private void cacheToken(String sid, TokenInfo tokenInfo) {
    saveToken(sid, tokenInfo);
  }

  @Override
  public final void loginAsVisitor(LoginCallback<TokenInfo> loginCallback) {
    com.velbeno.passport.PassportManager.getInstance();
    // The request sends a null sid, and the token is parsed and saved with a null sid as its key.
    getApi()
        .refreshSessionToken(getAccountInfo().getVisitorLoginUrl(),
            null)
        .map(new ResponseMapper<>())
        .map((String response) -> parseAnonymousToken(null, response))
        .doOnNext((info) -> cacheAnonymousToken(null, info))
        .subscribe(new ResultConsumer<TokenInfo>(loginCallback), new ErrorConsumer(loginCallback));
  }


  private static TokenInfo parseAnonymousToken(String sid, String response) {
    return TokenInfo.parseTokenFromResponse(sid, response);
  }

  private void cacheAnonymousToken(String sid, TokenInfo tokenInfo) {
    saveToken(sid, tokenInfo);
  }

  @Override
  public final void sendSmsCode(int type, String countryCode, String phone, final LoginCallback<EmptyResponse> callback) {
    // The type argument is sent as given by the caller.
    PassportContext.getInstance().getApi()
        .sendVerificationCode(getAccountInfo().getSmsCodeUrl(),
            type,
            countryCode, phone)
        .map(new ResponseMapper<>())
        .subscribe(new ResultConsumer<EmptyResponse>(callback), new ErrorConsumer(callback));
  }

  private static PassportApi getApi() {
    return PassportContext.getInstance().getApi();
  }

  private static PassportUrlProvider getAccountInfo() {
    return com.velbeno.passport.PassportManager.getInstance().getConfig().getUrlProvider();
  }

  private static void saveToken(String sid, TokenInfo tokenInfo) {
    com.velbeno.passport.PassportManager.getInstance().saveToken(sid, tokenInfo);
  }


  /**
   * Stores the token under the current visitor id, read at save time rather than at request time.
   */
  private void saveLoginInfo(LoginInfo loginInfo) {
    saveToken(com.velbeno.passport.PassportManager.getInstance().getConfig().getVisitorId(), loginInfo.getTokenInfo());
  }

  /**
   * Raw Consumer, so accept casts its argument to Throwable; RxJava only passes Throwables to an
   * error consumer.
   */
  private static final class ErrorConsumer implements Consumer {
    @Override
    public final void accept(Object th) {
      if (this.callback != null) {
        this.callback.onError((Throwable) th);
      }
    }

    private LoginCallback callback;

    public ErrorConsumer(LoginCallback callback) {
      this.callback = callback;
    }
  }

  /**
   * Forwards each emitted value to onSuccess when a callback was given.
   */
  private static final class ResultConsumer<T> implements Consumer<T> {

    public ResultConsumer(LoginCallback<T> callback) {
      this.callback = callback;
    }

    @Override
    public final void accept(T t) {
      if (this.callback != null) {
        this.callback.onSuccess(t);
      }
    }

    private LoginCallback<T> callback;
  }
}
