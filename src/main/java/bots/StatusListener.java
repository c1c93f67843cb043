package bots;

import java.io.Serializable;

/**
 * Callbacks for SDK status results and errors.
 */
public interface StatusListener {
    public void onResult(Status res);
    void onError(Status err);

    /**
     * Class to hold status codes
     */
    class Status implements Serializable
    {
        public int code;
        public String message;
        public Status(int c){
            // A status built from a code alone carries a null message.
            this(c,null);
        }
        public Status(int c, String m){
            code = c;
            message = m;
        }
    }
}
