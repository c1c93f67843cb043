package coroutine;

public enum CoroutineState {
   /**
    * Returned by getCoroutineSuspended as the suspension marker.
    */
   COROUTINE_SUSPENDED,
   UNDECIDED,
   RESUMED;

   // Fresh array of all constants, in declaration order.
   public static final CoroutineState[] allStates() {
      return new CoroutineState[]{COROUTINE_SUSPENDED, UNDECIDED, RESUMED};
   }
}
