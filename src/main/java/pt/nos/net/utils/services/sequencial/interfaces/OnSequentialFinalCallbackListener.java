/*
 * Single end-of-sequence callback that hands over the collected SequentialErrorModel list in one
 * call.
 */
package pt.nos.net.utils.services.sequencial.interfaces;

import java.util.List;

import pt.nos.net.utils.services.sequencial.SequentialErrorModel;

public interface OnSequentialFinalCallbackListener {

    void onSequentialCallTaskEnded(List<SequentialErrorModel> sequentialErrorList);
}
