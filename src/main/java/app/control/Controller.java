package app.control;

import java.util.concurrent.ConcurrentLinkedQueue;

/** Runs the work queued on it when it is processed (render DispatchRunnable case 19). */
public class Controller {
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public static void process(Controller controller) {
        Runnable task;
        while ((task = controller.queue.poll()) != null) {
            task.run();
        }
    }
}
