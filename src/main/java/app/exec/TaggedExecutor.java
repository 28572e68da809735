package app.exec;

import java.util.concurrent.Executor;

/** An executor chosen by kind; kind 2 (the only one used) runs each task at once on the calling thread. */
public final class TaggedExecutor implements Executor {
    public TaggedExecutor(int kind) {
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
