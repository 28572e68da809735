package O5;

import kotlin.coroutines.Continuation;

/** Stand-in for kotlinx's FlowCollector: s(value) is the suspending emit. */
public interface f_2 {
  Object s(Object value, Continuation continuation);
}
