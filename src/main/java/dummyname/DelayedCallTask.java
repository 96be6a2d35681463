package dummyname;

/**
 * Defers popState with no name and the two stored ints so the call can run later.
 */
final class DelayedCallTask implements Runnable
{
    private int firstArg;
    private StateManager owner;
    private int secondArg;
    
    DelayedCallTask(StateManager owner, int firstArg, int secondArg)
    {
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
    
    @Override
    public final void run()
    {
        StateManager localOwner = this.owner;
        ManagerHost host = this.owner.host;
        localOwner.popState((String) null, this.firstArg, this.secondArg);
    }
}
