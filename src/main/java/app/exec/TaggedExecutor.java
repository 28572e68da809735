package app.exec;

import java.util.concurrent.Executor;

/** An executor chosen by kind; kind 2 runs each task at once on the calling thread. */
public final class TaggedExecutor implements Executor {
    public final int kind;

    public TaggedExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
