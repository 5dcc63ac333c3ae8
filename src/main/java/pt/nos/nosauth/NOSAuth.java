package pt.nos.nosauth;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.support.customtabs.CustomTabsIntent;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import net.openid.appauth.browser.AnyBrowserMatcher;
import net.openid.appauth.browser.BrowserDescriptor;
import net.openid.appauth.browser.BrowserMatcher;
import net.openid.appauth.browser.BrowserSelector;
import net.openid.appauth.browser.CustomTabManager;
import net.openid.appauth.connectivity.DefaultConnectionBuilder;
import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.ClientAuthentication;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.TokenResponse;

import org.json.JSONException;
import org.json.JSONObject;

import pt.nos.nosauth.activities.ResumeActivity;
import pt.nos.nosauth.entities.NOSAuthUserInfo;
import pt.nos.nosauth.managers.AuthStateManager;

/**
 * Main class. NOSAuth handles authorization
 */
public class NOSAuth {

	/**
	 * User change profile callback. Returns Authorization results
	 */
	public interface NOSAuthChangeProfileCallback extends NOSAuth.NOSAuthAuthorizeCallback {
		void onChangeProfileCanceled();
	}

	/**
	 * User edit profile callback. Returns Edit profile (user canceled,
	 * successfully changed or failed changing profile)
	 */
	public interface NOSAuthEditProfileCallback {
		void onEditProfileCanceled();
		void onEditProfileChanged();
		void onEditProfileFailed(Error error);
	}

	/**
	 * User access network callback. Returns user access network results.
	 */
	public interface NOSAuthUserAccessNetworkCallback {
		void onUserAccessNetworkCompleted(JSONObject userAccessNetworkObject, boolean isHome);
		void onUserAccessNetworkFailed(Error error);
	}

	/**
	 * User access authorize callback. Returns Authorization results
	 */
	public interface NOSAuthAuthorizeCallback {
		void onAuthorizeCompleted(AuthState state, NOSAuthUserInfo userInfo);
		void onAuthorizeFailed(Error error);
	}

	/**
	 * User info refresh callback. Returns user info request results
	 */
	public interface NOSAuthUserInfoCallback {
		void onUserInfoCompleted(NOSAuthUserInfo userInfo);
		void onUserInfoFailed(Error error);
	}

	/**
	 * Check authorization callback. Returns user info request results
	 */
	public interface NOSAuthCheckAuthorizationCallback {
		void onCheckAuthorizationCompleted(AuthState state, NOSAuthUserInfo userInfo);
		void onCheckAuthorizationFailed(Error error);
	}

	/**
	 * Logout callback. Returns Logout result
	 */
	public interface NOSAuthLogoutCallback {
		void onLogoutCompleted();
		void onLogoutFailed(Error error);
	}
	/**
	 * NOSAuth error types
	 */
	private enum NOSAuthErrorType {
		NOSAuthErrorNoAuthorizeEndpoint,
		NOSAuthErrorNoTokenEndpoint,
		NOSAuthErrorNoUserInfoEndpoint,
		NOSAuthErrorNoUserAccessNetworkEndpoint,
		NOSAuthErrorNoLogoutEndpoint,
		NOSAuthErrorTokenUnsupportedMethod,
		NOSAuthErrorTokenCodeExchangeFailed,
		NOSAuthErrorUserInfoNoAccessToken,
		NOSAuthErrorUserInfoServerError,
		NOSAuthErrorUserAccessNetworkNoAccessToken,
		NOSAuthErrorUserAccessNetworkServerError,
		NOSAuthErrorNoEditProfileEndpoint,
		NOSAuthErrorNoChangeProfileEndpoint,
		NOSAuthErrorEditProfileUnsucceeded,
		NOSAuthErrorChangeProfileUnsucceeded
	}

	/**
	 * Singleton instance
	 */
	private static final AtomicReference<NOSAuth> INSTANCE_REF = new AtomicReference<>();
	/**
	 * NOSAuth key to signify that authorization failed
	 */
	private static final String EXTRA_FAILED = "failed";
	/**
	 * NOSAuth key to signify logout
	 */
	public static final String EXTRA_LOGOUT = "logout";
	/**
	 * NOSAuth key for the client id
	 */
	private static String kOAuth2KeyClientId = "client_id";
	/**
	 * NOSAuth key for access token
	 */
	private static String kOAuth2KeyAccessToken = "access_token";
	/**
	 * NOSAuth key for redirect uri
	 */
	private static String kOAuth2KeyRedirectUri = "redirect_uri";
	/**
	 * NOSAuth redirect url path
	 */
	private static String kOAuth2RedirectPath = "oauth2redirect";
	/**
	 * NOSAuth authorize redirect url path
	 */
	private static String kOauth2RedirectPathAuthorize = "authorize";
	/**
	 * NOSAuth redirect url path
	 */
	private static String kOauth2RedirectPathLogout = "logout";
	/**
	 * NOSAuth redirect url path
	 */
	private static String kOauth2RedirectPathEditProfile = "editprofile";
	/**
	 * NOSAuth redirect url path
	 */
	private static String kOauth2RedirectPathChangeProfile = "changeprofile";
	/**
	 * NOSAuth token invalid status code
	 */
	private static int kOAuth2InvalidAccessTokenStatusCode = 401;
	/**
	 * NOSAuth server message string informing that the access token is invalid
	 */
	private static String kOAuth2InvalidAccessTokenString = "invalid_access_token";
	/**
	 * NOSAuth server message sting informing that the access token has expired
	 */
	private static String kOAuth2ExpiredAccessTokenString = "access_token_expired";
	/**
	 * Logging TAG
	 */
	private static final String TAG = "NOSAuth";
	/**
	 * Flag to enable logging. Disabled by default.
	 */
	public boolean loggingEnabled;
	/**
	 * Home activity to launch when getting an authorization error.
	 * Must be set after instance creation
	 */
	private Activity mHomeActivity;
	/**
	 * The AuthStateManager.
	 */
	private AuthStateManager mAuthStateManager;
	/**
	 * The client ID.
	 */
	private String mClientId;
	/**
	 * The scope.
	 */
	private String mScope;
	/**
	 * The Authorize endpoint.
	 */
	private String mAuthorizeEndpoint;
	/**
	 * The Token endpoint.
	 */
	private String mTokenEndpoint;
	/**
	 * The URL scheme.
	 */
	private String mUrlScheme;
	/**
	 * The ExecutorService used to build the custom tab intent.
	 */
	private ExecutorService mExecutor;
	/**
	 * The application Context.
	 */
	private Context mContext;
	/**
	 * Instance of {@link AuthorizationService}.
	 */
	private AuthorizationService mAuthService;
	/**
	 * The {@link AuthorizationRequest} built when authorizing
	 */
	private final AtomicReference<AuthorizationRequest> mAuthRequest = new AtomicReference<>();
	/**
	 * A {@link CustomTabsIntent} to use when creating an authorization intent.
	 */
	private AtomicReference<CustomTabsIntent> mCustomTabsIntent = new AtomicReference<>();
	/**
	 * Latch used to wait the initialization of a {@link CustomTabsIntent}.
	 */
	private CountDownLatch mCustomTabsIntentLatch = new CountDownLatch(1);
	/**
	 * Authorize callback.
	 */
	private NOSAuth.NOSAuthAuthorizeCallback mAuthorizeCallback;
	/**
	 * Change profile callback.
	 */
	private NOSAuth.NOSAuthChangeProfileCallback mChangeProfileCallback;
	/**
	 * Edit profile callback.
	 */
	private NOSAuth.NOSAuthEditProfileCallback mEditProfileCallback;
	/**
	 * Logout callback.
	 */
	private NOSAuth.NOSAuthLogoutCallback mLogoutCallback;
	/**
	 * The User Info endpoint.
	 */
	private String mUserInfoEndpoint;
	/**
	 * The Change User endpoint.
	 */
	private String mChangeUserEndpoint;
	/**
	 * The Edit Profile endpoint.
	 */
	private String mEditProfileEndpoint;
	/**
	 * The User Access Network endpoint.
	 */
	private String mUserAccessNetworkEndpoint;
	/**
	 * The Logout endpoint.
	 */
	private String mLogoutEndpoint;
	/**
	 * The User info URI
	 */
	private Uri _userInfoUri;
	/**
	 * The Client Information URI
	 */
	private Uri _userAccessNetworkUri;
	/**
	 * The Authorize URI
	 */
	private Uri _authorizeUri;
	/**
	 * The Authorize URI with the user changed prompt
	 */
	private Uri _authorizeUserChangedUri;
	/**
	 * The Edit Profile URI
	 */
	private Uri _editProfileUri;
	/**
	 * The Change User Profile URI
	 */
	private Uri _changeUserProfileUri;
	/**
	 * The Authorize Redirect URI
	 */
	private Uri _authorizeRedirectUri;
	/**
	 * The Edit Profile Redirect URI
	 */
	private Uri _editProfileRedirectUri;
	/**
	 * The Logout Redirect URI
	 */
	private Uri _logoutRedirectUri;
	/**
	 * The Logout URI
	 */
	private Uri _logoutUri;
	/**
	 * The Change Profile Redirect URI
	 */
	private Uri _changeProfileRedirectUri;
	/**
	 * The Token URI
	 */
	private Uri _tokenUri;
	/**
	 * User info object from the last user info request
	 */
	private NOSAuthUserInfo _nosAuthUserInfo;


	private NOSAuth(Context context) {
		mContext = context;
		mAuthStateManager = AuthStateManager.getInstance(context);
	}

	/**
	 * Lazy singleton. Two threads calling this at the same time could each create and store an
	 * instance; the context given with the first call is kept.
	 */
	public static NOSAuth getInstance(Context ctx) {
		NOSAuth nosAuth = INSTANCE_REF.get();

		if (nosAuth == null) {
			nosAuth = new NOSAuth(ctx);
			INSTANCE_REF.set(nosAuth);
		}

		return nosAuth;
	}

	/**
	 * Starts the authorization flow in the browser
	 * @param userChanged whether to request the user changed prompt
	 */
	private void Authorize(NOSAuthAuthorizeCallback callback, boolean userChanged) {
		mAuthorizeCallback = callback;
		// Each check builds and caches its URI on first use; later calls return the cached value
		// even if setup has changed the endpoints since.
		if (getAuthorizeUri(userChanged) == null) {
			if (mAuthorizeCallback != null) {
				mAuthorizeCallback.onAuthorizeFailed(getAuthError(NOSAuthErrorType.NOSAuthErrorNoAuthorizeEndpoint));
			}
			return;
		}
		if (getTokenUri() == null) {
			if (mAuthorizeCallback != null) {
				mAuthorizeCallback.onAuthorizeFailed(getAuthError(NOSAuthErrorType.NOSAuthErrorNoTokenEndpoint));
			}
			return;
		}

		logMessage("Authorize: " + getAuthorizeUri(userChanged).toString());

		// Releases the previous authorization service and clears the stored request and custom tab
		// intent before a new flow replaces them.
		disposeAuth();

		AuthorizationServiceConfiguration serviceConfiguration = new AuthorizationServiceConfiguration(
				getAuthorizeUri(userChanged),
				getTokenUri(),
				null);

		mAuthStateManager = AuthStateManager.getInstance(mContext);
		// Starts the flow from an empty state built only from the endpoints, discarding any tokens
		// held before.
		mAuthStateManager.replace(new AuthState(serviceConfiguration));

		AppAuthConfiguration.Builder builder = new AppAuthConfiguration.Builder();
		builder.setBrowserMatcher(mBrowserMatcher);
		builder.setConnectionBuilder(DefaultConnectionBuilder.INSTANCE);
		AppAuthConfiguration mAppAuthConfiguration = builder.build();
		mAuthService = new AuthorizationService(mContext, mAppAuthConfiguration);

		AuthorizationRequest.Builder authRequestBuilder =
				new AuthorizationRequest.Builder(
						serviceConfiguration, // the authorization service configuration
						mClientId, // the client ID
						"code", // the response_type value: we want a code
						getAuthorizeRedirectUri()); // the redirect URI to which the auth response is sent

		authRequestBuilder.setScope(mScope); //the scope

		mAuthRequest.set(authRequestBuilder.build());
		// A fresh reference and latch are made for each flow, so a latch already counted down by
		// an earlier flow cannot let this one through early.
		mCustomTabsIntent = new AtomicReference<>();
		mCustomTabsIntentLatch = new CountDownLatch(1);

		mExecutor = Executors.newSingleThreadExecutor();
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {
				logMessage("Warming up browser instance for auth request");
				CustomTabsIntent.Builder intentBuilder =
						mAuthService.createCustomTabsIntentBuilder(mAuthRequest.get().toUri());
				intentBuilder.setToolbarColor(getColorCompat(R.color.colorBlue));
				mCustomTabsIntent.set(intentBuilder.build());
				mCustomTabsIntentLatch.countDown();
			}
		});
		try {
			// Blocks the calling thread until the worker has built the custom tab intent, because
			// the authorization request below needs it. If interrupted, mCustomTabsIntent may
			// still be null when passed on.
			mCustomTabsIntentLatch.await();
		} catch (InterruptedException ex) {
			logMessage("Interrupted while waiting for auth intent");
		}

		Intent completionIntent = new Intent(mContext, ResumeActivity.class);
		// mHomeActivity must be set through setup before authorizing, or this line throws. The
		// cancel intent reopens that activity with EXTRA_FAILED set, clearing activities above it.
		Intent cancelIntent = new Intent(mContext, mHomeActivity.getClass());
		cancelIntent.putExtra(EXTRA_FAILED, true);
		cancelIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Both pending intents use request code 0 and no flags, so a matching pending intent
		// already created by the system is reused.
		mAuthService.performAuthorizationRequest(mAuthRequest.get(),
				PendingIntent.getActivity(mContext, 0, completionIntent, 0),
				PendingIntent.getActivity(mContext, 0, cancelIntent, 0),
				mCustomTabsIntent.get());

	}

	/**
	 * Set up and configure the NOSAuth API
	 * @param clientId Client ID
	 * @param scope scope to use
	 * @param authorizeEndpoint Authorization endpoint URL
	 * @param tokenEndpoint Token endpoint URL
	 * @param userInfoEndpoint User info endpoint URL
	 * @param clientInformationEndpoint Client information endpoint URL
	 * @param editProfileEndpoint Edit profile endpoint URL
	 * @param changeProfileEndpoint Change profile endpoint URL
	 * @param logoutEndpoint Logout endpoint URL
	 * @param homeActivity The activity to return to if authorization fails
	 * @param urlScheme The URL scheme that triggers redirect back to the app
	 */
	public void setup(String clientId,
					  String scope,
					  String authorizeEndpoint,
					  String tokenEndpoint,
					  String userInfoEndpoint,
					  String clientInformationEndpoint,
					  String editProfileEndpoint,
					  String changeProfileEndpoint,
					  String logoutEndpoint,
					  Activity homeActivity,
					  String urlScheme) {

		mClientId = clientId;
		mScope = scope;
		mAuthorizeEndpoint = authorizeEndpoint;
		mTokenEndpoint = tokenEndpoint;
		mUserInfoEndpoint = userInfoEndpoint;
		mUserAccessNetworkEndpoint = clientInformationEndpoint;
		mLogoutEndpoint = logoutEndpoint;
		mEditProfileEndpoint = editProfileEndpoint;
		mChangeUserEndpoint = changeProfileEndpoint;
		mHomeActivity = homeActivity;
		mUrlScheme = urlScheme;
	}


	/**
	 * Replaces deprecated {@link Context#getColor(int)} method for older SDKs.
	 *
	 * @param colorRes The color resource ID to be parsed.
	 * @return Color int.
	 */
	@SuppressWarnings("deprecation")
	private int getColorCompat(int colorRes) {
		int color;
		// Context.getColor exists only from API 23 (M); older SDKs go through Resources.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			color = mContext.getColor(colorRes);
		} else {
			color = mContext.getResources().getColor(colorRes);
		}
		return color;
	}

	/**
	 * Browser matcher used when choosing the browser for the authorization request.
	 */
	private BrowserMatcher mBrowserMatcher = AnyBrowserMatcher.INSTANCE;

	/**
	 * Get the redirect URI to return from authorization webview
	 * @return
	 */
	private Uri getAuthorizeRedirectUri() {
		if (_authorizeRedirectUri != null)
			return _authorizeRedirectUri;
		_authorizeRedirectUri = Uri.parse(mUrlScheme + "://" + kOAuth2RedirectPath + "/" + kOauth2RedirectPathAuthorize);
		return _authorizeRedirectUri;
	}

	/**
	 * Get the redirect URI to return from edit profile webview
	 * @return
	 */
	public Uri getEditProfileRedirectUri() {
		if (_editProfileRedirectUri != null)
			return _editProfileRedirectUri;
		_editProfileRedirectUri = Uri.parse(mUrlScheme + "://" + kOAuth2RedirectPath + "/" + kOauth2RedirectPathEditProfile);
		return _editProfileRedirectUri;
	}
	/**
	 * Get the redirect URI to return after change profile webview
	 * @return
	 */
	public Uri getChangeProfileRedirectUri() {
		if (_changeProfileRedirectUri != null)
			return _changeProfileRedirectUri;
		_changeProfileRedirectUri = Uri.parse(mUrlScheme + "://" + kOAuth2RedirectPath + "/" + kOauth2RedirectPathChangeProfile);
		return _changeProfileRedirectUri;
	}

	/**
	 * Get the redirect URI to return after logout webview
	 * @return
	 */
	private Uri getLogoutRedirectUri() {
		if (_logoutRedirectUri != null)
			return _logoutRedirectUri;
		_logoutRedirectUri = Uri.parse(mUrlScheme + "://" + kOAuth2RedirectPath + "/" + kOauth2RedirectPathLogout);
		return _logoutRedirectUri;
	}

	/**
	 * Get token endpoint for Token Request
	 * @return
	 */
	private Uri getTokenUri() {
		if (_tokenUri != null)
			return _tokenUri;
		_tokenUri = Uri.parse(mTokenEndpoint).buildUpon()
				.appendQueryParameter(kOAuth2KeyClientId, mClientId)
				.build();

		return _tokenUri;
	}

	/**
	 * Get user info URI
	 * @return
	 */
	private Uri getUserInfoUri() {
		if (_userInfoUri != null)
			return _userInfoUri;
		_userInfoUri = Uri.parse(mUserInfoEndpoint).buildUpon()
				.appendQueryParameter(kOAuth2KeyClientId, mClientId)
				.build();

		return _userInfoUri;
	}

	/**
	 * Get client information URI
	 * @return
	 */
	private Uri getUserAccessNetworkUri() {
		if (_userAccessNetworkUri != null)
			return _userAccessNetworkUri;
		_userAccessNetworkUri = Uri.parse(mUserAccessNetworkEndpoint).buildUpon()
				.appendQueryParameter(kOAuth2KeyClientId, mClientId)
				.build();

		return _userAccessNetworkUri;
	}

	/**
	 * Get authorize URI for Authorization Request
	 * @return
	 */
	private Uri getAuthorizeUri(boolean userChanged) {
		if (userChanged) {
			if (_authorizeUserChangedUri != null)
				return _authorizeUserChangedUri;
			// Appends a fixed query string, so an authorize endpoint that already holds a query
			// would end up with two '?' characters.
			_authorizeUserChangedUri = Uri.parse(mAuthorizeEndpoint + USERCHANGED_SUFFIX);
			return _authorizeUserChangedUri;
		}
		else {
			if (_authorizeUri != null)
				return _authorizeUri;
			// Concatenating with "" turns a null endpoint into the text "null" instead of failing
			// here.
			_authorizeUri = Uri.parse("" + mAuthorizeEndpoint);
			return _authorizeUri;
		}
	}

	/**
	 * Get edit profile endpoint for Edit Profile Request
	 * @return
	 */
	public Uri getEditProfileUrl() {
		try {
			_editProfileUri = Uri.parse(mEditProfileEndpoint.replace("{profile_id}", _nosAuthUserInfo.getUserProfileId())).buildUpon()
					.appendQueryParameter(kOAuth2KeyClientId, mClientId)
					.appendQueryParameter(kOAuth2KeyAccessToken, getAccessToken())
					.appendQueryParameter(kOAuth2KeyRedirectUri, Base64.encodeToString(getEditProfileRedirectUri().toString().getBytes("UTF-8"), Base64.NO_PADDING))
					.build();
		} catch (UnsupportedEncodingException e) {
			// Only the encoding failure yields null. A missing endpoint or missing user info
			// throws from this method, so the null checks in callers never see that case.
			_editProfileUri = null;
		}
		return _editProfileUri;
	}

	/**
	 * Get change profile endpoint for Change Profile Request
	 * @return
	 */
	public Uri getChangeProfileUrl() {
		try {
			_changeUserProfileUri = Uri.parse(mChangeUserEndpoint).buildUpon()
					.appendQueryParameter(kOAuth2KeyClientId, mClientId)
					.appendQueryParameter(kOAuth2KeyAccessToken, getAccessToken())
					.appendQueryParameter(kOAuth2KeyRedirectUri, Base64.encodeToString(getChangeProfileRedirectUri().toString().getBytes("UTF-8"), Base64.NO_PADDING))
					.build();
		} catch (UnsupportedEncodingException e) {
			_changeUserProfileUri = null;
		}
		return _changeUserProfileUri;
	}

	/**
	 * Get endpoint for Logout Request
	 * @return
	 */
	private Uri getLogoutUri() {
		try {
			_logoutUri = Uri.parse(mLogoutEndpoint).buildUpon()
					.appendQueryParameter(kOAuth2KeyClientId, mClientId)
					.appendQueryParameter(kOAuth2KeyAccessToken, getAccessToken())
					.appendQueryParameter(kOAuth2KeyRedirectUri, Base64.encodeToString(getLogoutRedirectUri().toString().getBytes("UTF-8"), Base64.NO_PADDING))
					.build();
		} catch (UnsupportedEncodingException e) {
			_logoutUri = null;
		}
		return _logoutUri;
	}

	/**
	 * Generate Auth error based on error type
	 * @param type error type
	 * @return
	 */
	private Error getAuthError(NOSAuth.NOSAuthErrorType type) {
		String errorMessage = null;
		switch (type) {
			case NOSAuthErrorNoAuthorizeEndpoint:
				errorMessage = "No authorize endpoint available.";
				break;
			case NOSAuthErrorNoTokenEndpoint:
				errorMessage = "No token endpoint available.";
				break;
			case NOSAuthErrorNoUserInfoEndpoint:
				errorMessage = "No user info endpoint available.";
				break;
			case NOSAuthErrorNoUserAccessNetworkEndpoint:
				errorMessage = "No user access network endpoint available.";
				break;
			case NOSAuthErrorNoLogoutEndpoint:
				errorMessage = "No logout endpoint available.";
				break;
			case NOSAuthErrorTokenUnsupportedMethod:
				errorMessage = "Token request cannot be made, client authentication for the token endpoint could not be constructed. Client authentication method is unsupported";
				break;
			case NOSAuthErrorTokenCodeExchangeFailed:
				errorMessage = "Authorization code exchange failed";
				break;
			case NOSAuthErrorUserInfoNoAccessToken:
				errorMessage = "Can't request user info. No access token available.";
				break;
			case NOSAuthErrorUserInfoServerError:
				errorMessage = "Can't request user info. Server error.";
				break;
			case NOSAuthErrorUserAccessNetworkNoAccessToken:
				errorMessage = "Can't request user info. No access token available.";
				break;
			case NOSAuthErrorUserAccessNetworkServerError:
				errorMessage = "Can't request user info. Server error.";
				break;
			case NOSAuthErrorNoEditProfileEndpoint:
				errorMessage = "No edit profile network endpoint available.";
				break;
			case NOSAuthErrorNoChangeProfileEndpoint:
				errorMessage = "No change profile endpoint available.";
				break;
			case NOSAuthErrorEditProfileUnsucceeded:
				errorMessage = "Profile editing was unsuccessful.";
				break;
			case NOSAuthErrorChangeProfileUnsucceeded:
				errorMessage = "Profile change was unsuccessful.";
				break;
		}

		return new Error(errorMessage);
	}

	/**
	 * Opens the change profile page in the browser
	 * @param callback
	 */
	public void ChangeProfile(NOSAuth.NOSAuthChangeProfileCallback callback) {
		mChangeProfileCallback = callback;
		if (getChangeProfileUrl() == null) {
			if (mChangeProfileCallback != null) {
				mChangeProfileCallback.onAuthorizeFailed(getAuthError(NOSAuth.NOSAuthErrorType.NOSAuthErrorNoChangeProfileEndpoint));
			}
			return;
		}

		logMessage("Change Profile: " + getChangeProfileUrl().toString());

		disposeAuth();

		mCustomTabsIntent = new AtomicReference<>();
		mCustomTabsIntentLatch = new CountDownLatch(1);

		mExecutor = Executors.newSingleThreadExecutor();
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {
				logMessage("Warming up browser instance to change Profile request");
				CustomTabsIntent.Builder intentBuilder =
						new CustomTabManager(mContext)
								.createTabBuilder(getChangeProfileUrl());
				intentBuilder.setToolbarColor(getColorCompat(R.color.colorBlue));

				mCustomTabsIntent.set(intentBuilder.build());
				// No history keeps the page off the back stack. A new task is required because
				// startActivity is called with the application context, not an activity.
				mCustomTabsIntent.get().intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				mCustomTabsIntent.get().intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mCustomTabsIntentLatch.countDown();
			}
		});
		try {
			mCustomTabsIntentLatch.await();
		} catch (InterruptedException ex) {
			logMessage("Interrupted while waiting for logout intent");
		}

		// Picks a browser with the same matcher used for authorization. If it supports custom
		// tabs, the prepared custom tab intent is reused; otherwise a plain VIEW intent is used.
		BrowserDescriptor browser = BrowserSelector.select(mContext, AnyBrowserMatcher.INSTANCE);

		Intent intent;
		if (browser.useCustomTab) {
			intent = mCustomTabsIntent.get().intent;
		} else {
			intent = new Intent(Intent.ACTION_VIEW);
		}
		intent.setPackage(browser.packageName);
		// The URL is built again here, so it carries the access token current at launch time.
		intent.setData(getChangeProfileUrl());
		intent.putExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE, CustomTabsIntent.NO_TITLE);
		logMessage("Using " + intent.getPackage() + " as browser for change profile , custom tab = " + browser.useCustomTab.toString());
		mContext.startActivity(intent);
	}

	/**
	 * Edit profile data
	 * @param callback
	 */
	public void EditProfile(NOSAuth.NOSAuthEditProfileCallback callback) {
		mEditProfileCallback = callback;
		if (getEditProfileUrl() == null) {
			if (mEditProfileCallback != null) {
				mEditProfileCallback.onEditProfileFailed(getAuthError(NOSAuth.NOSAuthErrorType.NOSAuthErrorNoEditProfileEndpoint));
			}
			return;
		}

		logMessage("Edit Profile: " + getEditProfileUrl().toString());

		disposeAuth();

		mCustomTabsIntent = new AtomicReference<>();
		mCustomTabsIntentLatch = new CountDownLatch(1);

		mExecutor = Executors.newSingleThreadExecutor();
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {
				logMessage("Warming up browser instance for edit profile request");
				CustomTabsIntent.Builder intentBuilder =
						new CustomTabManager(mContext)
								.createTabBuilder(getEditProfileUrl());
				intentBuilder.setToolbarColor(getColorCompat(R.color.colorBlue));

				mCustomTabsIntent.set(intentBuilder.build());
				mCustomTabsIntent.get().intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				mCustomTabsIntent.get().intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mCustomTabsIntentLatch.countDown();
			}
		});
		try {
			mCustomTabsIntentLatch.await();
		} catch (InterruptedException ex) {
			logMessage("Interrupted while waiting for logout intent");
		}

		BrowserDescriptor browser = BrowserSelector.select(mContext, AnyBrowserMatcher.INSTANCE);

		Intent intent;
		if (browser.useCustomTab) {
			intent = mCustomTabsIntent.get().intent;
		} else {
			intent = new Intent(Intent.ACTION_VIEW);
		}
		intent.setPackage(browser.packageName);
		intent.setData(getEditProfileUrl());
		intent.putExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE, CustomTabsIntent.NO_TITLE);
		logMessage("Using " + intent.getPackage() + " as browser for edit profile , custom tab = " + browser.useCustomTab.toString());
		mContext.startActivity(intent);
	}

	/**
	 * Get access token
	 * @return User access token from stored AuthState
	 */
	public String getAccessToken() {
		return getAuthState().getAccessToken();
	}

	/**
	 * Get access token expiration date
	 * @return Date when the user access token expires.
	 */
	public long getAccessTokenExpirationDate() {
		return getAuthState().getAccessTokenExpirationTime();
	}

	/**
	 * Get Authorization state
	 * @return Valid NOSAuth state
	 */
	public AuthState getAuthState() {
		return mAuthStateManager.getCurrent();
	}

	/**
	 * Get refresh token
	 * @return
	 */
	public String getRefreshToken() {
		return getAuthState().getRefreshToken();
	}

	/**
	 * Resumes the authorization flow from the redirect intent.
	 */
	public void resumeAuthorizationFlow(Intent intent) {

		AuthorizationResponse authorizationResponse = AuthorizationResponse.fromIntent(intent);
		AuthorizationException authorizationException = AuthorizationException.fromIntent(intent);

		// A response is accepted only when its authorization code is present; the state is then
		// updated and the code is exchanged for tokens.
		if (authorizationResponse != null && authorizationResponse.authorizationCode != null) {
			mAuthStateManager.updateAfterAuthorization(authorizationResponse, authorizationException);
			performTokenRequest(authorizationResponse.createTokenExchangeRequest());
		} else if (authorizationException != null) {
			// The NOS SSO request fails (an error got back).
			Log.w(TAG, "Authorization flow failed: " + authorizationException.getMessage());
			if (mAuthorizeCallback != null) mAuthorizeCallback.onAuthorizeFailed(new Error("Authorization flow failed: " + authorizationException.getMessage()));
		} else {
			Log.w(TAG, "No authorization state retained - reauthorization required");
			if (mAuthorizeCallback != null) mAuthorizeCallback.onAuthorizeFailed(new Error("No authorization state retained - reauthorization required"));
		}
	}

	/**
	 * Change profile flow finished; reauthorizes if the profile was changed.
	 */
	public void resumeChangeProfileFlow(boolean canceled, boolean changed) {
		logMessage("Finished ChangeProfile");
		if (mChangeProfileCallback != null) {
			if (canceled) {
				mChangeProfileCallback.onChangeProfileCanceled();
			}
			else if (changed){
				// A successful profile change starts a new authorization with the user changed
				// prompt, and the result reaches the same callback through onAuthorize methods.
				Authorize(mChangeProfileCallback, true);
			}
			else {
				mChangeProfileCallback.onAuthorizeFailed(getAuthError(NOSAuthErrorType.NOSAuthErrorChangeProfileUnsucceeded));
			}
		}
	}

	/**
	 * Edit profile flow finished.
	 */
	public void resumeEditProfileFlow(boolean canceled, boolean changed) {
		logMessage("Finished EditProfile");
		if (mEditProfileCallback != null) {
			if (canceled) {
				mEditProfileCallback.onEditProfileCanceled();
			}
			else if (changed) {
				mEditProfileCallback.onEditProfileChanged();
			}
			else {
				mEditProfileCallback.onEditProfileFailed(getAuthError(NOSAuthErrorType.NOSAuthErrorEditProfileUnsucceeded));
			}
		}
	}
	/**
	 * Logout flow finished.
	 */
	public void resumeLogoutFlow() {
		logMessage("Finished logout");
		if (mLogoutCallback != null) {
			mLogoutCallback.onLogoutCompleted();
		}
	}

	/**
	 * Returns user info if the current authorization has been previously
	 * requested and received, and null otherwise
	 * @return Valid NOSAuth user info
	 */
	public NOSAuthUserInfo getUserInfo() {
		return mUserInfo;
	}

	/**
	 * Cleanup
	 */
	private void disposeAuth() {
		// Errors during cleanup are swallowed so that a failing dispose never stops the next flow
		// from starting.
		try {
			if (mAuthService != null)
				mAuthService.dispose();
			mAuthRequest.set(null);
			mCustomTabsIntent.set(null);
		}
		catch (Exception ex) {}

	}

	/**
	 * User info fetched after the login process
	 */
	private NOSAuthUserInfo mUserInfo;
	private static final String USERCHANGED_SUFFIX = "?prompt=userchanged";

	/**
	 * Authorize the user and provide them with a callback with user details
	 * @param callback
	 */
	public void Authorize(NOSAuth.NOSAuthAuthorizeCallback callback) {
		Authorize(callback, false);
	}

	/**
	 * Checks authorization by requesting user info, refreshing the access token if needed.
	 * @param callback
	 */
	public void CheckAuthorization(NOSAuth.NOSAuthCheckAuthorizationCallback callback) {
		// Without a current authorization, the check fails at once with no network call.
		if (!getAuthState().isAuthorized()) {
			logMessage("Check authorization: not authorized");
			if (callback != null) callback.onCheckAuthorizationFailed(getAuthError(NOSAuth.NOSAuthErrorType.NOSAuthErrorUserInfoNoAccessToken));
		}
		else {
			performUserInfoRequest(new NOSAuth.NOSAuthUserInfoCallback() {
				@Override
				public void onUserInfoCompleted(NOSAuthUserInfo userInfo) {
					setUserInfo(userInfo);
					if (callback != null) callback.onCheckAuthorizationCompleted(getAuthState(), userInfo);
				}

				@Override
				public void onUserInfoFailed(Error error) {
					logMessage("Check authorization: not authorized");
					if (callback != null) callback.onCheckAuthorizationFailed(error);
				}
			});

		}
	}

	/**
	 * Removes authorization, this will force a login flow the next time
	 * {@link NOSAuth#Authorize} is called.
	 */
	public void Logout(NOSAuth.NOSAuthLogoutCallback callback) {
		mLogoutCallback = callback;
		if (getLogoutUri() == null) {
			if (mLogoutCallback != null) {
				mLogoutCallback.onLogoutFailed(getAuthError(NOSAuth.NOSAuthErrorType.NOSAuthErrorNoLogoutEndpoint));
			}
			return;
		}

		logMessage("Logout: " + getLogoutUri().toString());

		disposeAuth();

		mCustomTabsIntent = new AtomicReference<>();
		mCustomTabsIntentLatch = new CountDownLatch(1);

		mExecutor = Executors.newSingleThreadExecutor();
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {
				logMessage("Warming up browser instance for logout request");
				CustomTabsIntent.Builder intentBuilder =
						new CustomTabManager(mContext)
								.createTabBuilder(getLogoutUri());
				intentBuilder.setToolbarColor(getColorCompat(R.color.colorBlue));

				mCustomTabsIntent.set(intentBuilder.build());
				mCustomTabsIntentLatch.countDown();
			}
		});
		try {
			mCustomTabsIntentLatch.await();
		} catch (InterruptedException ex) {
			logMessage("Interrupted while waiting for logout intent");
		}

		BrowserDescriptor browser = BrowserSelector.select(mContext, AnyBrowserMatcher.INSTANCE);

		Intent intent;
		if (browser.useCustomTab) {
			// In this flow the custom tab intent gets neither extra flag, unlike edit and change
			// profile.
			intent = mCustomTabsIntent.get().intent;
		} else {
			intent = new Intent(Intent.ACTION_VIEW);
		}
		intent.setPackage(browser.packageName);
		intent.setData(getLogoutUri());
		intent.putExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE, CustomTabsIntent.NO_TITLE);
		logMessage("Using " + intent.getPackage() + " as browser for logout, custom tab = " + browser.useCustomTab.toString());
		mContext.startActivity(intent);

		// The stored state is cleared right after the logout page is launched, without waiting for
		// the redirect, so tokens are gone even if the user never finishes logout in the browser.
		mAuthStateManager.replace((AuthState)null);
	}

	/**
	 * Fetches user info for the current authorization and store it internally
	 * @param callback
	 */
	private void performUserInfoRequest(NOSAuth.NOSAuthUserInfoCallback callback) {
		final String currentAccessToken = getAccessToken();
		// A null or empty token fails early, before any token refresh is tried.
		if (currentAccessToken == null || currentAccessToken.length() == 0) {
			if (callback != null) callback.onUserInfoFailed(getAuthError(NOSAuth.NOSAuthErrorType.NOSAuthErrorUserInfoNoAccessToken));
			return;
		}

		mAuthService = new AuthorizationService(
				mContext,
				new AppAuthConfiguration.Builder().setConnectionBuilder(DefaultConnectionBuilder.INSTANCE).build());

		final NOSAuth.NOSAuthUserInfoCallback userInfoCallback = callback;
		// The state supplies a fresh access token, refreshing it first if needed, before the
		// request runs. The callback receives the token that was actually used.
		getAuthState().performActionWithFreshTokens(
				mAuthService,
				new AuthState.AuthStateAction() {
					@Override
					public void execute(String accessToken, String idToken, AuthorizationException ex) {
						// The temporary authorization service is released as soon as the refresh
						// finishes, whether or not it failed.
						disposeAuth();
						if (ex != null) {
							logMessage("User Info: error fetching fresh tokens: " + ex);
							if (userInfoCallback != null) userInfoCallback.onUserInfoFailed(getAuthError(NOSAuth.NOSAuthErrorType.NOSAuthErrorUserInfoNoAccessToken));
							return;
						}

						// currentAccessToken was checked as non-null above, so this compare cannot
						// throw even if accessToken is null.
						if (currentAccessToken.equals(accessToken)) {
							logMessage("User Info: access token was fresh and not updated");
						} else {
							logMessage("User Info: access token was refreshed automatically");
						}

						new NOSAuth.UserInfoRequestTask(accessToken, userInfoCallback).execute();
					}
				});
	}

	/**
	 * Fetches the user access network for the current authorization
	 * @param callback
	 */
	public void GetUserNetworkAccess(NOSAuth.NOSAuthUserAccessNetworkCallback callback) {
		final String currentAccessToken = getAccessToken();
		if (currentAccessToken == null || currentAccessToken.length() == 0) {
			if (callback != null) callback.onUserAccessNetworkFailed(getAuthError(NOSAuth.NOSAuthErrorType.NOSAuthErrorUserAccessNetworkNoAccessToken));
			return;
		}

		mAuthService = new AuthorizationService(
				mContext,
				new AppAuthConfiguration.Builder().setConnectionBuilder(DefaultConnectionBuilder.INSTANCE).build());

		final NOSAuth.NOSAuthUserAccessNetworkCallback networkCallback = callback;
		getAuthState().performActionWithFreshTokens(
				mAuthService,
				new AuthState.AuthStateAction() {
					@Override
					public void execute(String accessToken, String idToken, AuthorizationException ex) {
						disposeAuth();
						if (ex != null) {
							logMessage("User Access Network: error fetching fresh tokens: " + ex);
							if (networkCallback != null) networkCallback.onUserAccessNetworkFailed(getAuthError(NOSAuth.NOSAuthErrorType.NOSAuthErrorUserAccessNetworkNoAccessToken));
							return;
						}

						if (currentAccessToken.equals(accessToken)) {
							logMessage("User Access Network: access token was fresh and not updated");
						} else {
							logMessage("User Access Network: access token was refreshed automatically");
						}

						new NOSAuth.UserAccessNetworkRequestTask(accessToken, networkCallback).execute();
					}
				});
	}

	private void logAuthParameters() {
		AuthState state = getAuthState();
		// Only whether each token is present is logged, never its value.
		logMessage("Access Token: " + (state.getAccessToken() != null ? "[redacted]" : null));
		logMessage("Expires in: " + state.getAccessTokenExpirationTime());
		logMessage("Refresh Token: " + (state.getRefreshToken() != null ? "[redacted]" : null));
		// Throws if no user info has been stored yet; setUserInfo assigns it just before calling
		// this.
		logMessage("User: " + getUserInfo().getUserDisplayName());
	}

	private void logMessage(String message) {
		if (!loggingEnabled)
			return;

		Log.d(TAG, "[" + TAG + "] " + message);
	}

	private void setUserInfo(NOSAuthUserInfo userInfo) {
		mUserInfo = userInfo;
		logAuthParameters();
	}


	/**
	 * Performs an authorized GET request and parses the JSON response
	 * @param url Request URL
	 * @param accessToken Access token
	 * @return Parsed Json object, or null on error
	 */
	private JSONObject performAuthRequest(Uri url, String accessToken) {
		HttpURLConnection conn = null;
		HttpsURLConnection connSSL = null;
		BufferedReader reader = null;
		InputStream is = null;
		try {

			// From Lollipop on, the default TLS stack is used; older devices get a TLSv1.2 context
			// wrapped in SSLSocketFactoryEx and need the connection cast to HttpsURLConnection.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				//use default TLS stack
				conn = (HttpURLConnection) DefaultConnectionBuilder.INSTANCE.openConnection(url);

				conn.setRequestMethod("GET");
				conn.setRequestProperty("Authorization", "Bearer " + accessToken);
				addJsonToAcceptHeader(conn);

				// Error statuses may still carry a body, so the error stream is read instead of the
				// input stream, which would throw on a non-2xx response.
				if (conn.getResponseCode() >= 200 && conn.getResponseCode() < 300) {
					is = conn.getInputStream();
				} else {
					is = conn.getErrorStream();
				}
			}
			else {
				//use custom TLSv1.2 socket factory
				connSSL = (HttpsURLConnection) DefaultConnectionBuilder.INSTANCE.openConnection(url);
				SSLContext sslContext = null;
				try {
					// If TLSv1.2 is not available, sslContext stays null and the init call below
					// throws a NullPointerException, which the IOException and JSONException
					// handlers do not catch.
					sslContext = SSLContext.getInstance("TLSv1.2");
				} catch (NoSuchAlgorithmException e1) {
					e1.printStackTrace();
				}
				try {
					sslContext.init(null, null, null);
				} catch (KeyManagementException e) {
					e.printStackTrace();
				}
				connSSL.setSSLSocketFactory(new SSLSocketFactoryEx(sslContext.getSocketFactory()));
				connSSL.setRequestMethod("GET");
				connSSL.setRequestProperty("Authorization", "Bearer " + accessToken);
				addJsonToAcceptHeader(connSSL);

				if (connSSL.getResponseCode() >= 200 && connSSL.getResponseCode() < 300) {
					is = connSSL.getInputStream();
				} else {
					is = connSSL.getErrorStream();
				}
			}

			// An error status without a body has no error stream: null, as for any other error.
			if (is == null) {
				return null;
			}

			reader = new BufferedReader(new InputStreamReader(is));

			// The body is read in 1024-char chunks; read returns -1 at end of stream, and only the
			// count actually read is appended.
			char[] buffer = new char[1024];
			StringBuilder jsonBuilder = new StringBuilder();
			int read;
			while ((read = reader.read(buffer)) != -1) {
				jsonBuilder.append(buffer, 0, read);
			}

			String jsonText = jsonBuilder.toString();
			logMessage("Auth Request: Response: " + jsonText);

			// Success is re-tested against whichever connection was opened; only a 2xx body is
			// parsed as JSON, any other status falls through to logging and a null return.
			if ((connSSL!=null && connSSL.getResponseCode() >= 200) && (connSSL.getResponseCode() < 300)) {
				return new JSONObject(jsonText);
			}
			else if ((conn!=null && conn.getResponseCode() >= 200) && (conn.getResponseCode() < 300)) {
				return new JSONObject(jsonText);
			}

			// The status is read again from the connection chosen by the same SDK test as above,
			// so exactly one of conn and connSSL is non-null here.
			int responseCode = 0;
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
				responseCode = conn.getResponseCode();
			} else{
				responseCode = connSSL.getResponseCode();
			}

			// A 401 whose body names an invalid or expired token is only logged differently; the
			// caller still gets null, the same as for any other error status.
			if (responseCode == kOAuth2InvalidAccessTokenStatusCode && (jsonText.contains(kOAuth2InvalidAccessTokenString) || jsonText.contains(kOAuth2ExpiredAccessTokenString))) {
				logMessage("Auth Request: Authorization Error (HTTP " + responseCode + "). Response: " + jsonText);
			} else {
				logMessage("Auth Request: Error (HTTP " + responseCode + "). Response: " + jsonText);
			}
		} catch (IOException e) {
			Log.w(TAG, "Failed to complete user info request");
		} catch (JSONException e) {
			Log.w(TAG, "Failed to complete user info request");
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException ignored) {}
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException ignored) {}
			}
		}

		// Reached on any non-2xx status and on IO or JSON parse failure; callers treat null as a
		// server error.
		return null;
	}

	/**
	 * Add Json to request header
	 * @param connection
	 */
	private void addJsonToAcceptHeader(URLConnection connection) {
		// An Accept header that is already set is left unchanged.
		String acceptValue = connection.getRequestProperty("Accept");
		if (TextUtils.isEmpty(acceptValue)) {
			connection.setRequestProperty("Accept", "application/json");
		}
	}

	/**
	 * Process login token request
	 * @param tokenRequest Token request built from the authorization response
	 */
	private void performTokenRequest(TokenRequest tokenRequest) {
		disposeAuth();
		mAuthService = new AuthorizationService(
				mContext,
				new AppAuthConfiguration.Builder().setConnectionBuilder(DefaultConnectionBuilder.INSTANCE).build());

		ClientAuthentication clientAuthentication;
		try {
			// Fails when the state's client authentication method cannot be built; the authorize
			// callback is told, and no token request is sent.
			clientAuthentication = getAuthState().getClientAuthentication();
		} catch (ClientAuthentication.UnsupportedAuthenticationMethod ex) {
			logMessage("Token request cannot be made, client authentication for the "
					+ "token endpoint could not be constructed (" + ex + ")");
			logMessage("Client authentication method is unsupported");
			if (mAuthorizeCallback != null) mAuthorizeCallback.onAuthorizeFailed(getAuthError(NOSAuth.NOSAuthErrorType.NOSAuthErrorTokenUnsupportedMethod));
			return;
		}

		mAuthService.performTokenRequest(
				tokenRequest,
				clientAuthentication,
				new AuthorizationService.TokenResponseCallback() {
					@Override
					public void onTokenRequestCompleted(
							TokenResponse tokenResponse,
							AuthorizationException ex) {
						// The state is updated with whatever came back, success or error, before
						// authorization is checked.
						mAuthStateManager.updateAfterTokenResponse(
								tokenResponse,
								ex);

						// The exchange counts as failed whenever the updated state is not
						// authorized, even if no exception was returned.
						if (!getAuthState().isAuthorized()) {
							logMessage("Authorization Code exchange failed " + ((ex != null) ? ex.error : ""));
							if (mAuthorizeCallback != null) mAuthorizeCallback.onAuthorizeFailed(getAuthError(NOSAuth.NOSAuthErrorType.NOSAuthErrorTokenCodeExchangeFailed));
						} else {
							logMessage("Authorization Code exchange success");
							// After a successful exchange, user info is fetched so that
							// onAuthorizeCompleted receives both the state and the user details.
							performUserInfoRequest(new NOSAuth.NOSAuthUserInfoCallback() {
								@Override
								public void onUserInfoCompleted(NOSAuthUserInfo userInfo) {
									setUserInfo(userInfo);
									if (mAuthorizeCallback != null) mAuthorizeCallback.onAuthorizeCompleted(getAuthState(), userInfo);
								}

								@Override
								public void onUserInfoFailed(Error error) {
									if (mAuthorizeCallback != null) mAuthorizeCallback.onAuthorizeFailed(error);
								}
							});
						}
					}
				});
	}

	/**
	 * Class for User info request task
	 */
	private class UserInfoRequestTask extends AsyncTask<Void, Void, JSONObject> {

		private String mAccessToken;
		private NOSAuth.NOSAuthUserInfoCallback mCallback;

		UserInfoRequestTask(String accessToken, NOSAuth.NOSAuthUserInfoCallback callback) {
			mAccessToken = accessToken;
			mCallback = callback;
		}

		@Override
		protected JSONObject doInBackground(Void... voids) {
			logMessage("User Info: " + getUserInfoUri().toString());
			return performAuthRequest(getUserInfoUri(), mAccessToken);
		}

		@Override
		protected void onPostExecute(JSONObject jsonObject) {
			if (jsonObject != null) {
				if (mCallback != null) {
					// _nosAuthUserInfo is only updated when a callback exists; with a null
					// callback the previous user info is kept.
					_nosAuthUserInfo = new NOSAuthUserInfo(jsonObject);
					mCallback.onUserInfoCompleted(_nosAuthUserInfo);
				}
			} else {
				if (mCallback != null) {
					_nosAuthUserInfo = null;
					mCallback.onUserInfoFailed(getAuthError(NOSAuth.NOSAuthErrorType.NOSAuthErrorUserInfoServerError));
				}
			}
		}
	}

	/**
	 * Class with User access request task
	 */
	private class UserAccessNetworkRequestTask extends AsyncTask<Void, Void, JSONObject> {

		private String mAccessToken;
		private NOSAuth.NOSAuthUserAccessNetworkCallback mCallback;

		UserAccessNetworkRequestTask(String accessToken, NOSAuth.NOSAuthUserAccessNetworkCallback callback) {
			mAccessToken = accessToken;
			mCallback = callback;
		}

		@Override
		protected JSONObject doInBackground(Void... voids) {
			logMessage("User Access Network: " + getUserAccessNetworkUri().toString());
			return performAuthRequest(getUserAccessNetworkUri(), mAccessToken);
		}

		@Override
		protected void onPostExecute(JSONObject jsonObject) {
			if (jsonObject != null) {
				if (mCallback != null) {
					try {
						// isHome is true only when the "Network" field equals "home" exactly. A
						// missing field throws JSONException and is reported as a server error.
						mCallback.onUserAccessNetworkCompleted(jsonObject, jsonObject.getString("Network").equals("home"));
					} catch (JSONException e) {
						mCallback.onUserAccessNetworkFailed(getAuthError(NOSAuth.NOSAuthErrorType.NOSAuthErrorUserAccessNetworkServerError));
					}
				}
			} else {
				if (mCallback != null) {
					mCallback.onUserAccessNetworkFailed(getAuthError(NOSAuth.NOSAuthErrorType.NOSAuthErrorUserAccessNetworkServerError));
				}
			}
		}
	}
}
