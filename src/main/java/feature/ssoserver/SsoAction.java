package feature.ssoserver;

import java.util.Collections;
import java.util.Map;

import standin.SignInService;

/**
 * Requests to the single sign-on server, handed to the sign-in service.
 */
public enum SsoAction {
  SUBSCRIBE;

  public static Map<String, String> params(String code) { return Collections.singletonMap("source", code); }

  public void execute(Map<String, String> params) { SignInService.request(name(), params); }

}
