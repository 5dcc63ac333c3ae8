/*
 * Runs a list of Retrofit calls and tells a final listener once, passing every failure collected.
 * initiateNonSequencial enqueues all calls at once; each completion, success or failure, bumps
 * sequencialStage, forwards the result to the item's own listener with index -1, and fires the
 * final listener when the count reaches the list size. stopOnError, called before results arrive,
 * makes the first failure end the task early. An empty list ends at once.
 */
package pt.nos.net.utils.services.sequencial;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import pt.nos.net.services.base.NosCallback;
import pt.nos.net.services.base.NosCallbackErrorModel;
import pt.nos.net.services.base.NosRequesterCallbackListener;
import pt.nos.net.services.base.ScreenValidator;
import pt.nos.net.utils.services.sequencial.interfaces.OnSequentialFinalCallbackListener;

public class SequentialCallTask {

    private List<SequentialCallItem> callItems;
    /**
     * Number of calls that have completed so far, not the index of a running call.
     */
    private int sequencialStage = 0;
    private OnSequentialFinalCallbackListener onSequentialFinalCallbackListener;
    private boolean stopOnError = false;
    /**
     * Set when a completion callback fires the final listener, so later completions do not fire it
     * again.
     */
    private boolean ended = false;
    private ScreenValidator screenValidator;
    /**
     * Filled by failure callbacks and handed to the final listener as is; with stopOnError it can
     * still gain entries after being delivered.
     */
    private List<SequentialErrorModel> sequentialErrorModelList = new ArrayList<>();

    public SequentialCallTask(List<SequentialCallItem> callItems, OnSequentialFinalCallbackListener onSequentialFinalCallbackListener, ScreenValidator screenValidator) {
        this.callItems = callItems;
        this.onSequentialFinalCallbackListener = onSequentialFinalCallbackListener;
        this.screenValidator = screenValidator;
    }

    private void initiate(List<SequentialCallItem> callItems) {
        // An empty list reports the end at once with the empty error list.
        if (callItems.size() <= 0) {
            onSequentialFinalCallbackListener.onSequentialCallTaskEnded(sequentialErrorModelList);
        }


    }

    public void initiate() {
        sequencialStage = 0;
        initiate(callItems);
    }

    public void initiateNonSequencial() {
        sequencialStage = 0;
        if (callItems.size() > 0) {
            for (final SequentialCallItem callItem : callItems) {
                callItem.getCall().enqueue(new NosCallback(screenValidator, new NosRequesterCallbackListener() {
                    @Override
                    public void onRequestFailed(Call call, Throwable t, Response response, NosCallbackErrorModel errorModel) {
                        sequencialStage++;
                        sequentialErrorModelList.add(new SequentialErrorModel(call, t, errorModel));
                        if (callItem.getCallback() != null)
                            callItem.getCallback().onRequestFailed(call, t, response, errorModel, -1);
                        // With stopOnError, the first failure reports the end; other calls still
                        // run, but the final listener fires only once.
                        if (!ended && (callItems.size() <= sequencialStage || stopOnError)) {
                            ended = true;
                            onSequentialFinalCallbackListener.onSequentialCallTaskEnded(sequentialErrorModelList);
                        }


                    }

                    @Override
                    public void onRequestSuccess(Call call, Response response) {
                        sequencialStage++;
                        if (callItem.getCallback() != null)
                            callItem.getCallback().onRequestSuccess(call, response, -1);
                        // With three calls where one fails, the third completion makes
                        // sequencialStage 3, equal to the size, so the listener gets a list
                        // holding one error.
                        if (!ended && callItems.size() <= sequencialStage) {
                            ended = true;
                            onSequentialFinalCallbackListener.onSequentialCallTaskEnded(sequentialErrorModelList);
                        }
                    }
                }));

            }
        } else {
            onSequentialFinalCallbackListener.onSequentialCallTaskEnded(sequentialErrorModelList);
        }

    }

    public void stopOnError() {
        stopOnError = true;
    }

}
