/*
 * Exposes CoroutineState.COROUTINE_SUSPENDED to callers typed as Object.
 */
package coroutine;

public abstract class CoroutineIntrinsicsKt extends CoroutineBase {

   public static final Object getCoroutineSuspended() {
      return CoroutineState.COROUTINE_SUSPENDED;
   }

}
