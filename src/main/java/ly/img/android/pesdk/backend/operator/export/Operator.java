/*
 * Holds an ordered chain of Operation objects for one StateHandler and renders the chain's final
 * result. Adding an operation drops any earlier copy before appending it, so the list order is the
 * order in which operations were last bound. renderResult queues a BackgroundRunner on the shared
 * worker. The runner builds a Request flagged as preview or export and hands its result region to
 * the last operation, which receives this operator and can reach earlier operations through it,
 * for example via lower. The answer, which may be null, goes to the Callback on the worker thread.
 */
package ly.img.android.pesdk.backend.operator.export;

import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;
import android.support.annotation.Size;
import android.support.annotation.WorkerThread;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;

import ly.img.android.pesdk.backend.model.chunk.Request;
import ly.img.android.pesdk.backend.model.chunk.RequestI;
import ly.img.android.pesdk.backend.model.chunk.RequestResultI;
import ly.img.android.pesdk.backend.model.chunk.SourceRequestAnswerI;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.model.state.manager.StateObservable;
import ly.img.android.pesdk.backend.operator.Priority;
import ly.img.android.pesdk.utils.ThreadUtils;

public class Operator extends ArrayList<Operation> {
    /**
     * Priority table applied by the constructor; it stays in use until setPriorityTableClass is
     * called with another enum class.
     */
    private static final Class<? extends Enum> DEFAULT_PRIORITY_TABLE = Priority.class;
    private final boolean isPreviewOperator;
    private final String taskId;
    private StateHandler stateHandler;
    private Class<? extends Enum> priorityTableClass;

    public Operator(StateHandler stateHandler, boolean isPreviewOperator) {
        // Every BackgroundRunner created by this operator passes this id to its base class, so all
        // tasks of one operator share it; it is built from this instance's identity hash code.
        taskId = "Operator" + System.identityHashCode(this);
        this.stateHandler = stateHandler;
        this.isPreviewOperator = isPreviewOperator;
        setPriorityTableClass(DEFAULT_PRIORITY_TABLE);
    }

    public StateHandler getStateHandler() {
        return stateHandler;
    }

    public void setPriorityTableClass(@NonNull Class<? extends Enum> priorityTableClass) {
        this.priorityTableClass = priorityTableClass;
        remapPriorityTable();
    }

    /**
     * Re-binds each operation in its current order. Because add removes and then re-appends,
     * re-adding every element in sequence keeps the relative order. Iterating a copy avoids
     * walking the list while it is being modified.
     */
    private void remapPriorityTable() {
        for (Operation operation : new ArrayList<Operation>(this)) {
            bindOperation(operation);
        }
    }

    <StateClass extends StateObservable> StateClass getState(Class<StateClass> stateClass) {
        // Returns the frozen model held by the state handler rather than the live settings.
        return stateHandler.getFrozenStateModel(stateClass);
    }

    public void renderResult(Callback operatorCallback) {
        // Runs asynchronously. The callback is invoked from the worker thread with the result of
        // renderResultOnWorker(false), which is a precise request.
        BackgroundRunner task = new BackgroundRunner(operatorCallback);
        ThreadUtils.getWorker().addTask(task);
    }

    void freezeSettings() {
        stateHandler.freezeStates();
    }

    void unfreezeSettings() {
        stateHandler.unfreezeStates();
    }

    @WorkerThread
    SourceRequestAnswerI renderResultOnWorker(boolean imprecise) {
        // The preview flag given to the constructor decides which kind of request is built here.
        RequestI request = new Request(isPreviewOperator);
        request.setImpreciseRequest(imprecise);
        // Only the last operation is called directly, and it gets this operator so it can reach
        // the earlier ones. An empty list throws here through last(). A null result gives a null
        // answer.
        RequestResultI result = last().runAndDelegate(this, request.getResultRegion());
        return result != null ? result.getRequestAnswer() : null;
    }

    public Operation last() {
        // Precondition: the list is not empty, otherwise get(-1) throws IndexOutOfBoundsException.
        return get(size() - 1);
    }

    public void release() {
    }

    public void bindOperation(@NonNull @Size(min = 1) Operation... stateClass) {
        for (Operation e : stateClass) {
            // Each element goes through add(Operation), so an operation that is already bound
            // moves to the end instead of appearing twice.
            add(e);
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void bindOperation(@NonNull @Size(min = 1) String... operationClass) {
        for (String e : operationClass) {
            add(e);
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void bindOperation(@NonNull @Size(min = 1) Class<? extends Operation>... operation) {
        for (Class<? extends Operation> e : operation) {
            add(e);
        }
    }

    @Deprecated
    protected boolean add(@NonNull Class<? extends Operation> operationClass) {
        // Needs an accessible no-argument constructor. On failure it prints the stack trace and
        // returns false without changing the list.
        Operation operation = null;
        try {
            operation = operationClass.newInstance();
        } catch (InstantiationException e1) {
            e1.printStackTrace();
        } catch (IllegalAccessException e1) {
            e1.printStackTrace();
        }
        if (operation != null) {
            return add(operation);
        }
        return false;
    }

    public Operation lower(Operation operation) {
        // indexOf gives -1 for an unknown operation, so i becomes -2; that case and the first
        // element (i = -1) both return null. For example, with [A, B, C], lower(C) is B and
        // lower(A) is null.
        int i = indexOf(operation) - 1;
        Operation operation1;
        if (i >= 0) {
            operation1 = get(i);
        } else {
            return null;
        }
        return operation1;
    }

    public Operation first() {
        // Throws IndexOutOfBoundsException when the list is empty.
        return get(0);
    }

    @Deprecated
    protected boolean add(@NonNull String operationClassName) {
        Operation operation = null;
        try {
            // Loads and initializes the named class with the class loader that loaded Operation.
            Class<?> operationClass = Class.forName(operationClassName, true, Operation.class.getClassLoader());
            Object o = operationClass.newInstance();

            if (o instanceof Operation) {
                operation = (Operation) o;
            } else {
                // This exception is not caught below, so a class that isn't an Operation makes
                // this method throw instead of returning false.
                throw new RuntimeException("Operation: \"" + operationClassName + "\" do not extend ly.img.android.pesdk.backend.operator.export");
            }
        } catch (ClassNotFoundException e) {
            // A missing class is only logged at info level, and the method returns false.
            Log.i("PESDK", "Info: \"" + operationClassName + "\" not Found");
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        if (operation != null) {
            return add(operation);
        }
        return false;
    }

    @Deprecated
    @Override
    public boolean add(@NonNull Operation operation) {
        // Removing any equal element first keeps each operation in the list at most once; for
        // example, adding B to [A, B, C] gives [A, C, B]. super.add on an ArrayList returns true.
        super.remove(operation);
        return super.add(operation);
    }

    @Override
    @Deprecated
    public boolean remove(Object object) {
        return super.remove(object);
    }

    @Override
    @Deprecated
    public boolean addAll(Collection<? extends Operation> c) {
        return super.addAll(c);
    }

    @Override
    @Deprecated
    public boolean removeAll(Collection<?> c) {
        return super.removeAll(c);
    }


    private class BackgroundRunner extends ThreadUtils.ReplaceThreadRunnable {
        private Callback callback;

        BackgroundRunner(Callback operatorCallback) {
            super(taskId);
            callback = operatorCallback;
        }

        @Override
        public final void run() {
            // Renders precisely and passes this operator together with the answer, which may be
            // null.
            callback.onOperatorResult(Operator.this, renderResultOnWorker(false));
        }
    }

    public interface Callback {
        void onOperatorResult(Operator operator, SourceRequestAnswerI result);
    }
}
