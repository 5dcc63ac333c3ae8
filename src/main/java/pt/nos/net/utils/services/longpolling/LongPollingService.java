/*
 * Repeats a Retrofit call at a fixed delay and reports every result to an OnLongPollingListener.
 * startLongPolling schedules the first request; each success or failure notifies the listener and,
 * unless stop was called, schedules the next one through delayRetry. Each request runs on a clone
 * of the original call, since a Retrofit call can be executed only once. Only failures count
 * toward repeatTimes; once that many have happened, polling ends with onLongPollingStopped.
 */
package pt.nos.net.utils.services.longpolling;

import android.os.Handler;
import android.util.Log;

import retrofit2.Call;
import retrofit2.Response;

import pt.nos.net.services.base.NosCallback;
import pt.nos.net.services.base.NosCallbackErrorModel;
import pt.nos.net.services.base.NosRequesterCallbackListener;
import pt.nos.net.services.base.ScreenValidator;
import pt.nos.net.utils.services.longpolling.interfaces.OnLongPollingListener;

public class LongPollingService<T> {

    private Call<T> call;
    private OnLongPollingListener<T> onLongPollingListener;
    private NosCallback<T> nosCallback;
    private int repeatTimes = 5;
    /**
     * Delay in milliseconds before the first request and between later ones.
     */
    private final int RETRY_DELAY = 5000;
    private boolean doRetryCount = true;
    private int retryCount = 0;

    private ScreenValidator screenValidator;

    private boolean stop = false;

    public LongPollingService(Call<T> call, ScreenValidator screenValidator) {
        this.call = call;
        this.screenValidator = screenValidator;
        buildCallback();
    }

    private void buildCallback() {
        nosCallback = new NosCallback<>(screenValidator, new NosRequesterCallbackListener<T>() {
            @Override
            public void onRequestFailed(Call<T> call, Throwable t, Response<T> response, NosCallbackErrorModel errorModel) {
                onLongPollingListener.onLongPollingCallFailed(call, response, t, errorModel);
                if (doRetryCount) {
                    retryCount++;
                }

                if (!stop) {
                    delayRetry();
                }
            }

            @Override
            public void onRequestSuccess(Call<T> call, Response<T> response) {


                onLongPollingListener.onLongPollingCallReceived(call, response);
                if (!stop) {
                    delayRetry();
                }
            }

        });
    }

    private void delayRetry() {
        Log.d("devuser", "retryCount: " + retryCount + " MAX RETRIES: " + repeatTimes);
        // With the default limit of 5, the fifth failure makes retryCount 5, so no further request
        // is posted and the listener gets null data with reachedRetryLimit true.
        if (retryCount < repeatTimes) {
            // new Handler() binds to the Looper of the calling thread, so this must run on a
            // thread that has one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    retry(call);
                }
            }, RETRY_DELAY);
        } else {
            onLongPollingListener.onLongPollingStopped(null, true, retryCount);
        }

    }

    private void retry(Call<T> call) {
        call.clone().enqueue(nosCallback);
    }

    public void setRepeatTimes(int repeatTimes) {
        this.repeatTimes = repeatTimes;
    }

    public void startLongPolling(OnLongPollingListener<T> onLongPollingListener) {
        if (call != null) {
            this.onLongPollingListener = onLongPollingListener;
            stop = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    call.clone().enqueue(nosCallback);
                }
            }, RETRY_DELAY);
        }
    }

    /**
     * A request already posted or in flight still completes and reaches the listener, but no new
     * one is scheduled after it.
     */
    public void stop(T partialData) {
        stop = true;
        onLongPollingListener.onLongPollingStopped(partialData, (retryCount == repeatTimes), retryCount);
    }
}
