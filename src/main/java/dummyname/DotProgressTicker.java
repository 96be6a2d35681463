/*
 * Performs one tick of a bouncing dot animation: it steps the view's current dot index by the
 * stored direction, reverses at either end, redraws, and posts the view's tick runnable again
 * after 300 ms, so ticks keep repeating.
 */
package dummyname;

import com.velmerex.reflection.photoeditor.helper.DotProgres;

public final class DotProgressTicker implements Runnable
{
    private DotProgres progressView;

    public DotProgressTicker(DotProgres paramCustomProgress)
    {
        this.progressView = paramCustomProgress;
    }

    @Override
    public final void run()
    {
        DotProgres.setCurrentDot(this.progressView, DotProgres.getCurrentDot(this.progressView) + DotProgres.getDirection(this.progressView));
        // Going below 0 bounces to index 1 moving forward; for example, from 0 with direction -1
        // the index becomes -1, then 1.
        if (DotProgres.getCurrentDot(this.progressView) < 0)
        {
            DotProgres.setCurrentDot(this.progressView, 1);
            DotProgres.setDirection(this.progressView, 1);
        }
        else if (DotProgres.getCurrentDot(this.progressView) > -1 + DotProgres.getDotCount(this.progressView))
        {
            // Past the last index the dot bounces back to count-2; with 5 dots, 5 becomes 3 with
            // direction -1. Fewer than 2 dots reset it to 0.
            if (-2 + DotProgres.getDotCount(this.progressView) >= 0)
            {
                DotProgres.setCurrentDot(this.progressView, -2 + DotProgres.getDotCount(this.progressView));
                DotProgres.setDirection(this.progressView, -1);
            }
            else
            {
                DotProgres.setCurrentDot(this.progressView, 0);
                DotProgres.setDirection(this.progressView, 1);
            }
        }
        this.progressView.invalidate();
        DotProgres.getTickHandler(this.progressView).postDelayed(DotProgres.getTickRunnable(this.progressView), 300L);
    }
}
