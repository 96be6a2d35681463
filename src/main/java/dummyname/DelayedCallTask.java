/*
 * Runnable that, when run, calls popState on its StateManager with null and the id and flags fixed
 * at construction.
 */
package dummyname;

final class DelayedCallTask implements Runnable
{
    private int id;
    private StateManager owner;
    private int flags;
    
    DelayedCallTask(StateManager owner, int id, int flags)
    {
        this.owner = owner;
        this.id = id;
        this.flags = flags;
    }
    
    @Override
    public final void run()
    {
        this.owner.popState(null, this.id, this.flags);
    }
}
