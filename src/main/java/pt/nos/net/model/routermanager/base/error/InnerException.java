package pt.nos.net.model.routermanager.base.error;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Cause of a server-side exception, with the same fields as DeveloperMessage; it may nest a
 * further inner exception.
 */
public class InnerException {

    @SerializedName("ExceptionMessage")
    @Expose
    private String exceptionMessage;
    @SerializedName("ExceptionType")
    @Expose
    private String exceptionType;
    @SerializedName("InnerException")
    @Expose
    private InnerException innerException;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("StackTrace")
    @Expose
    private String stackTrace;

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public String getExceptionType() {
        return exceptionType;
    }

    public InnerException getInnerException() {
        return innerException;
    }

    public String getMessage() {
        return message;
    }

    public String getStackTrace() {
        return stackTrace;
    }

    public void setExceptionMessage(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }

    public void setExceptionType(String exceptionType) {
        this.exceptionType = exceptionType;
    }

    public void setInnerException(InnerException innerException) {
        this.innerException = innerException;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }
}
