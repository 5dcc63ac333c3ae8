package pt.nos.nosauth.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.TokenResponse;

import org.json.JSONException;

/**
 * Keeps the current AuthState across app starts, as JSON in its own SharedPreferences file.
 * Every change made through this class is written at once.
 */
public class AuthStateManager {

	private static final String TAG = "AuthStateManager";
	private static final String STORE_NAME = "AuthState";
	private static final String KEY_STATE = "state";

	/**
	 * Assigned only inside the synchronized getInstance.
	 */
	private static AuthStateManager INSTANCE;

	private final SharedPreferences mPrefs;
	/**
	 * This is an instance lock, separate from the class lock getInstance takes. It guards
	 * mCurrentAuthState and each read, update and write sequence.
	 */
	private final Object mLock = new Object();
	/**
	 * In-memory copy of the stored state; null until first read and after replace(null).
	 */
	private AuthState mCurrentAuthState;

	private AuthStateManager(Context context) {
		mPrefs = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * One manager per process, built on the application context of the first caller.
	 */
	public static synchronized AuthStateManager getInstance(Context context) {
		if (INSTANCE == null) {
			// The application context is kept, so the singleton never holds an Activity alive.
			INSTANCE = new AuthStateManager(context.getApplicationContext());
		}
		return INSTANCE;
	}

	/**
	 * Never null: when nothing is stored, an empty (unauthorized) state is returned.
	 */
	public AuthState getCurrent() {
		synchronized (mLock) {
			if (mCurrentAuthState == null) {
				mCurrentAuthState = readState();
			}
			return mCurrentAuthState;
		}
	}

	/**
	 * Stores the given state as the current one. Null clears the stored state, so the next
	 * getCurrent returns a new empty state.
	 */
	public AuthState replace(AuthState state) {
		synchronized (mLock) {
			writeState(state);
			mCurrentAuthState = state;
			return state;
		}
	}

	public AuthState updateAfterAuthorization(AuthorizationResponse response, AuthorizationException ex) {
		synchronized (mLock) {
			// getCurrent and replace take mLock again. Java monitors are reentrant, so read,
			// update and store run as one step against other callers.
			AuthState current = getCurrent();
			current.update(response, ex);
			return replace(current);
		}
	}

	public AuthState updateAfterTokenResponse(TokenResponse response, AuthorizationException ex) {
		synchronized (mLock) {
			AuthState current = getCurrent();
			current.update(response, ex);
			return replace(current);
		}
	}

	/**
	 * A missing or unreadable stored state gives a new empty state.
	 */
	private AuthState readState() {
		// After replace(null) removes the key, this reads null and a new empty state follows.
		String json = mPrefs.getString(KEY_STATE, null);
		if (json == null) {
			return new AuthState();
		}
		try {
			return AuthState.jsonDeserialize(json);
		} catch (JSONException ex) {
			Log.w(TAG, "Failed to read the stored AuthState, discarding it", ex);
			return new AuthState();
		}
	}

	private void writeState(AuthState state) {
		SharedPreferences.Editor editor = mPrefs.edit();
		if (state == null) {
			editor.remove(KEY_STATE);
		} else {
			// jsonSerializeString writes the format AuthState.jsonDeserialize reads back in
			// readState.
			editor.putString(KEY_STATE, state.jsonSerializeString());
		}
		// commit writes synchronously, so the state is on disk before the flow goes on.
		editor.commit();
	}
}
