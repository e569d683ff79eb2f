/*
 * Builds a login service client from a context and two fields of a login request.
 */
package unnamed

import android.content.Context
import com.facebook.login.LoginClient

class LoginRequestHandler(context: Context?, request: LoginClient.Request) :
    LoginServiceClient(context, request.y, request.J)
