/*
 * Runnable that, when run, calls executePending on the StateManager it was given at construction.
 */
package dummyname;

final class ActionRunnable implements Runnable {
	
    private StateManager host;
    
    ActionRunnable(StateManager host)
    {
            this.host = host;
    }
    
    @Override
    public final void run()
    {
            this.host.executePending();
    }
}
