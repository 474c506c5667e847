/*
 * Queues RecyclerView item animations and later starts them in stages. The queueing methods
 * (queueAdd, animateMoveImpl and a) first place each item view where the animation should begin,
 * then record it in one of four pending lists. h() empties those pending lists in one pass:
 * removals fade out at once, while moves, changes and additions are copied into batch lists and
 * handed to AnimationDispatcher, possibly after a delay. e() settles everything recorded for one
 * holder and f() settles everything, each resetting the view and calling c for each holder it lets
 * go. g() reports whether any list still holds work, and dispatchFinishedWhenDone calls d once
 * none does.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

public class AnimatedItemAnimator extends androidx.recyclerview.widget.d {
    /**
     * Batches of additions already handed to AnimationDispatcher by h(); e() and f() empty a batch
     * and drop it from this list once it is empty.
     */
    public final ArrayList additionsLists;
    /**
     * Holders with a running add animation; e() drops a holder from it, f() cancels every view in
     * it, and g() counts it as outstanding work.
     */
    public final ArrayList addAnimations;
    public final ArrayList changeAnimations;
    /**
     * Batches of ChangeInfo records that h() has handed to AnimationDispatcher; e() drops a batch
     * once endChangeAnimation has emptied it.
     */
    public final ArrayList changesLists;
    public final ArrayList moveAnimations;
    /**
     * Batches of MoveInfo records that h() has handed to AnimationDispatcher; a batch is dropped
     * from this list once its last MoveInfo is removed.
     */
    public final ArrayList movesLists;
    /**
     * Holders queued by queueAdd, with their views set transparent, waiting for the next h() call.
     */
    public final ArrayList pendingAdditions;
    /**
     * ChangeInfo records queued by a() for two distinct holders, waiting for the next h() call.
     */
    public final ArrayList pendingChanges;
    /**
     * MoveInfo records queued by animateMoveImpl, each with a nonzero offset on at least one axis.
     */
    public final ArrayList pendingMoves;
    public final ArrayList pendingRemovals;
    public boolean ready;
    /**
     * Holders whose fade-out was started by h(); each one is added just before its animator
     * starts.
     */
    public final ArrayList removeAnimations;
    /**
     * Shared by every instance; resetAnimation creates it on first use from a fresh ValueAnimator.
     */
    public static TimeInterpolator defaultInterpolator;

    public AnimatedItemAnimator() {
        this.a = null;
        this.b = new ArrayList();
        this.c = 120;
        // d (120) is the fade length for removals and the delay h() puts in front of moves and
        // changes. e and f_2 (250 each) are the move and change lengths that h() adds into the
        // delay for additions.
        this.d = 120;
        this.e = 250;
        this.f_2 = 250;
        this.ready = true;
        this.pendingRemovals = new ArrayList();
        this.pendingAdditions = new ArrayList();
        this.pendingMoves = new ArrayList();
        this.pendingChanges = new ArrayList();
        this.additionsLists = new ArrayList();
        this.movesLists = new ArrayList();
        this.changesLists = new ArrayList();
        this.addAnimations = new ArrayList();
        this.moveAnimations = new ArrayList();
        this.removeAnimations = new ArrayList();
        this.changeAnimations = new ArrayList();
    }

    /**
     * Walks from the last index down and cancels each holder's ViewPropertyAnimator; the list
     * itself is not modified here.
     */
    public static void cancelAll(ArrayList arrayList) {
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            androidx.recyclerview.widget.g holder = (androidx.recyclerview.widget.g) arrayList.get(size);
            holder.itemView.animate().cancel();
        }
    }

    /**
     * Settles a holder before it is queued again: puts the shared default interpolator back on its
     * animator, then ends all work recorded for it through e().
     */
    public final void resetAnimation(androidx.recyclerview.widget.g holder) {
        TimeInterpolator timeInterpolator = defaultInterpolator;
        // The interpolator is created lazily once and reused, so no new ValueAnimator is needed on
        // later calls.
        if (timeInterpolator == null) {
            defaultInterpolator = new ValueAnimator().getInterpolator();
        }
        holder.itemView.animate().setInterpolator(defaultInterpolator);
        e(holder);
    }

    /**
     * Queues a change from oldHolder to newHolder and returns true, unless both are the same
     * holder, in which case the change becomes a plain move through animateMoveImpl. The start
     * comes from preInfo and the end from postInfo.
     */
    @Override // androidx.recyclerview.widget.d
    public final boolean a(androidx.recyclerview.widget.g oldHolder, androidx.recyclerview.widget.g newHolder, HolderInfo preInfo, HolderInfo postInfo) {
        int toX;
        int toY;
        int fromX = preInfo.left;
        int fromY = preInfo.top;
        // For an ignored newHolder the end is set equal to the start, so no movement is recorded.
        if (newHolder.shouldIgnore()) {
            int left = preInfo.left;
            toY = preInfo.top;
            toX = left;
        } else {
            toX = postInfo.left;
            toY = postInfo.top;
        }
        if (oldHolder == newHolder) {
            return animateMoveImpl(oldHolder, fromX, fromY, toX, toY);
        }
        // The old view's translation and alpha are read before resetAnimation, because e() can
        // zero them; they are then written back so the old view stays where it was on screen.
        float translationX = oldHolder.itemView.getTranslationX();
        float translationY = oldHolder.itemView.getTranslationY();
        float alpha = oldHolder.itemView.getAlpha();
        resetAnimation(oldHolder);
        oldHolder.itemView.setTranslationX(translationX);
        oldHolder.itemView.setTranslationY(translationY);
        oldHolder.itemView.setAlpha(alpha);
        resetAnimation(newHolder);
        // Offsets the new view so it first appears at the old position. For example, fromX 0, toX
        // 100 and an old translationX of 10 give -(100 - 0 - 10) = -90.
        newHolder.itemView.setTranslationX(-((int) ((toX - fromX) - translationX)));
        newHolder.itemView.setTranslationY(-((int) ((toY - fromY) - translationY)));
        // The new view starts fully transparent so that the change can fade it in.
        newHolder.itemView.setAlpha(0.0f);
        ArrayList arrayList = this.pendingChanges;
        ChangeInfo changeInfo = new ChangeInfo();
        changeInfo.oldHolder = oldHolder;
        changeInfo.newHolder = newHolder;
        changeInfo.fromX = fromX;
        changeInfo.fromY = fromY;
        changeInfo.toX = toX;
        changeInfo.toY = toY;
        arrayList.add(changeInfo);
        return true;
    }

    /**
     * Ends everything recorded for one holder. It cancels the view's animator, then searches the
     * pending lists and the batch lists; for each match it puts translation or alpha back to rest,
     * calls c and removes the entry. Batches that become empty are dropped. Last, it removes the
     * holder from the four running lists and calls dispatchFinishedWhenDone.
     */
    @Override // androidx.recyclerview.widget.d
    public void e(androidx.recyclerview.widget.g holder) {
        View view = holder.itemView;
        view.animate().cancel();
        ArrayList pendingMoves = this.pendingMoves;
        // The loop runs backwards so that removing an index does not skip the next entry.
        for (int size = pendingMoves.size() - 1; size >= 0; size--) {
            if (((MoveInfo) pendingMoves.get(size)).holder == holder) {
                view.setTranslationY(0.0f);
                view.setTranslationX(0.0f);
                c(holder);
                pendingMoves.remove(size);
            }
        }
        endChangeAnimation(this.pendingChanges, holder);
        // remove returns true only if the holder was queued, so alpha is reset and c called only
        // for a real match.
        if (this.pendingRemovals.remove(holder)) {
            view.setAlpha(1.0f);
            c(holder);
        }
        if (this.pendingAdditions.remove(holder)) {
            view.setAlpha(1.0f);
            c(holder);
        }
        ArrayList changesLists = this.changesLists;
        for (int size = changesLists.size() - 1; size >= 0; size--) {
            ArrayList changes = (ArrayList) changesLists.get(size);
            endChangeAnimation(changes, holder);
            if (changes.isEmpty()) {
                changesLists.remove(size);
            }
        }
        ArrayList movesLists = this.movesLists;
        for (int size = movesLists.size() - 1; size >= 0; size--) {
            ArrayList moves = (ArrayList) movesLists.get(size);
            int index = moves.size() - 1;
            // The inner loop stops after the first matching MoveInfo in a batch, then the outer
            // loop moves on to the next batch.
            while (index >= 0) {
                if (((MoveInfo) moves.get(index)).holder != holder) {
                    index--;
                    continue;
                }
                view.setTranslationY(0.0f);
                view.setTranslationX(0.0f);
                c(holder);
                moves.remove(index);
                if (moves.isEmpty()) {
                    movesLists.remove(size);
                }
                break;
            }
        }
        ArrayList additionsLists = this.additionsLists;
        for (int size = additionsLists.size() - 1; size >= 0; size--) {
            ArrayList additions = (ArrayList) additionsLists.get(size);
            if (additions.remove(holder)) {
                view.setAlpha(1.0f);
                c(holder);
                if (additions.isEmpty()) {
                    additionsLists.remove(size);
                }
            }
        }
        this.removeAnimations.remove(holder);
        this.addAnimations.remove(holder);
        this.changeAnimations.remove(holder);
        this.moveAnimations.remove(holder);
        dispatchFinishedWhenDone();
    }

    /**
     * Ends all work at once. It first empties the four pending lists, settling each view at rest
     * and calling c. If g() still reports work, it then settles every batch, cancels all running
     * animators and calls d.
     */
    @Override // androidx.recyclerview.widget.d
    public void f() {
        for (int size = this.pendingMoves.size() - 1; size >= 0; size--) {
            MoveInfo moveInfo = (MoveInfo) this.pendingMoves.get(size);
            View view = moveInfo.holder.itemView;
            view.setTranslationY(0.0f);
            view.setTranslationX(0.0f);
            c(moveInfo.holder);
            this.pendingMoves.remove(size);
        }
        for (int size = this.pendingRemovals.size() - 1; size >= 0; size--) {
            c((androidx.recyclerview.widget.g) this.pendingRemovals.get(size));
            this.pendingRemovals.remove(size);
        }
        for (int size = this.pendingAdditions.size() - 1; size >= 0; size--) {
            androidx.recyclerview.widget.g holder = (androidx.recyclerview.widget.g) this.pendingAdditions.get(size);
            holder.itemView.setAlpha(1.0f);
            c(holder);
            this.pendingAdditions.remove(size);
        }
        for (int size = this.pendingChanges.size() - 1; size >= 0; size--) {
            ChangeInfo changeInfo = (ChangeInfo) this.pendingChanges.get(size);
            androidx.recyclerview.widget.g oldHolder = changeInfo.oldHolder;
            if (oldHolder != null) {
                endChangeAnimationIfNecessary(changeInfo, oldHolder);
            }
            androidx.recyclerview.widget.g newHolder = changeInfo.newHolder;
            if (newHolder != null) {
                endChangeAnimationIfNecessary(changeInfo, newHolder);
            }
        }
        // The loop above only clears the holder slots inside each ChangeInfo, so the records
        // themselves are discarded here.
        this.pendingChanges.clear();
        // Returns without calling d when nothing is left in any list.
        if (!g()) {
            return;
        }
        for (int size = this.movesLists.size() - 1; size >= 0; size--) {
            ArrayList moves = (ArrayList) this.movesLists.get(size);
            for (int index = moves.size() - 1; index >= 0; index--) {
                MoveInfo moveInfo = (MoveInfo) moves.get(index);
                View view = moveInfo.holder.itemView;
                view.setTranslationY(0.0f);
                view.setTranslationX(0.0f);
                c(moveInfo.holder);
                moves.remove(index);
                if (moves.isEmpty()) {
                    this.movesLists.remove(moves);
                }
            }
        }
        for (int size = this.additionsLists.size() - 1; size >= 0; size--) {
            ArrayList additions = (ArrayList) this.additionsLists.get(size);
            for (int index = additions.size() - 1; index >= 0; index--) {
                androidx.recyclerview.widget.g holder = (androidx.recyclerview.widget.g) additions.get(index);
                holder.itemView.setAlpha(1.0f);
                c(holder);
                additions.remove(index);
                if (additions.isEmpty()) {
                    this.additionsLists.remove(additions);
                }
            }
        }
        for (int size = this.changesLists.size() - 1; size >= 0; size--) {
            ArrayList changes = (ArrayList) this.changesLists.get(size);
            for (int index = changes.size() - 1; index >= 0; index--) {
                ChangeInfo changeInfo = (ChangeInfo) changes.get(index);
                androidx.recyclerview.widget.g oldHolder = changeInfo.oldHolder;
                if (oldHolder != null) {
                    endChangeAnimationIfNecessary(changeInfo, oldHolder);
                }
                androidx.recyclerview.widget.g newHolder = changeInfo.newHolder;
                if (newHolder != null) {
                    endChangeAnimationIfNecessary(changeInfo, newHolder);
                }
                if (changes.isEmpty()) {
                    this.changesLists.remove(changes);
                }
            }
        }
        // cancelAll only cancels the animators; it leaves these four lists untouched.
        cancelAll(this.removeAnimations);
        cancelAll(this.moveAnimations);
        cancelAll(this.addAnimations);
        cancelAll(this.changeAnimations);
        d();
    }

    /**
     * True while any of the eleven lists has an entry; false only when every one of them is empty.
     */
    @Override // androidx.recyclerview.widget.d
    public boolean g() {
        return (this.pendingAdditions.isEmpty() && this.pendingChanges.isEmpty() && this.pendingMoves.isEmpty() && this.pendingRemovals.isEmpty() && this.moveAnimations.isEmpty() && this.removeAnimations.isEmpty() && this.addAnimations.isEmpty() && this.changeAnimations.isEmpty() && this.movesLists.isEmpty() && this.additionsLists.isEmpty() && this.changesLists.isEmpty()) ? false : true;
    }

    /**
     * Starts all queued work in stages. Each non-empty pending list is copied into a new batch,
     * the batch is added to its batch list, and the pending list is cleared. AnimationDispatcher
     * gets variant 0 for moves, 1 for changes and 2 for additions. Moves and changes wait d when
     * removals are present; additions wait for the stages before them.
     */
    @Override // androidx.recyclerview.widget.d
    public void h() {
        boolean removalsPending = !this.pendingRemovals.isEmpty();
        boolean movesPending = !this.pendingMoves.isEmpty();
        boolean changesPending = !this.pendingChanges.isEmpty();
        boolean additionsPending = !this.pendingAdditions.isEmpty();
        // With nothing pending it returns before creating any batch.
        if (!removalsPending && !movesPending && !additionsPending && !changesPending) {
            return;
        }
        Iterator it = this.pendingRemovals.iterator();
        while (it.hasNext()) {
            androidx.recyclerview.widget.g holder = (androidx.recyclerview.widget.g) it.next();
            View view = holder.itemView;
            ViewPropertyAnimator animate = view.animate();
            // The holder is tracked as running before its fade of length d to alpha 0 starts.
            this.removeAnimations.add(holder);
            animate.setDuration(this.d).alpha(0.0f).setListener(new RemoveAnimationListener(this, holder, animate, view)).start();
        }
        this.pendingRemovals.clear();
        if (movesPending) {
            ArrayList moves = new ArrayList();
            moves.addAll(this.pendingMoves);
            this.movesLists.add(moves);
            this.pendingMoves.clear();
            AnimationDispatcher animationDispatcher = new AnimationDispatcher(this, moves, (byte) 0);
            if (removalsPending) {
                // The delayed runnable is posted on the view of the first entry in the batch.
                View moveView = ((MoveInfo) moves.get(0)).holder.itemView;
                long delay = this.d;
                WeakHashMap weakHashMap = ViewTagMap.viewMap;
                ViewAnimationCompat.postOnAnimationDelayed(moveView, animationDispatcher, delay);
            } else {
                animationDispatcher.run();
            }
        }
        if (changesPending) {
            ArrayList changes = new ArrayList();
            changes.addAll(this.pendingChanges);
            this.changesLists.add(changes);
            this.pendingChanges.clear();
            AnimationDispatcher animationDispatcher2 = new AnimationDispatcher(this, changes, (byte) 1);
            if (removalsPending) {
                View changeView = ((ChangeInfo) changes.get(0)).oldHolder.itemView;
                long delay = this.d;
                WeakHashMap weakHashMap2 = ViewTagMap.viewMap;
                ViewAnimationCompat.postOnAnimationDelayed(changeView, animationDispatcher2, delay);
            } else {
                animationDispatcher2.run();
            }
        }
        if (additionsPending) {
            ArrayList additions = new ArrayList();
            additions.addAll(this.pendingAdditions);
            this.additionsLists.add(additions);
            this.pendingAdditions.clear();
            AnimationDispatcher animationDispatcher3 = new AnimationDispatcher(this, additions, (byte) 2);
            // With no removals, moves or changes, additions start at once.
            if (!removalsPending && !movesPending && !changesPending) {
                animationDispatcher3.run();
                return;
            }
            // additions start after removals and the longer of moves and changes
            long removeDelay = removalsPending ? this.d : 0L;
            // Worked example: removals and moves pending but no changes gives 120 + max(250, 0) =
            // 370; only changes pending gives 0 + 250 = 250.
            long delay = Math.max(movesPending ? this.e : 0L, changesPending ? this.f_2 : 0L) + removeDelay;
            View addView = ((androidx.recyclerview.widget.g) additions.get(0)).itemView;
            WeakHashMap weakHashMap3 = ViewTagMap.viewMap;
            ViewAnimationCompat.postOnAnimationDelayed(addView, animationDispatcher3, delay);
        }
    }

    /**
     * Settles the holder and makes its view transparent, so it stays hidden until h() hands it to
     * AnimationDispatcher together with the other additions.
     */
    public void queueAdd(androidx.recyclerview.widget.g holder) {
        resetAnimation(holder);
        holder.itemView.setAlpha(0.0f);
        this.pendingAdditions.add(holder);
    }

    /**
     * Queues a move and returns true, or calls c and returns false when the view would not move.
     */
    public final boolean animateMoveImpl(androidx.recyclerview.widget.g holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // The start includes the current translation, so a view caught in the middle of an
        // animation starts where it appears. This is read before resetAnimation, which can zero
        // the translation.
        int translationX = fromX + ((int) view.getTranslationX());
        int translationY = fromY + ((int) holder.itemView.getTranslationY());
        resetAnimation(holder);
        int deltaX = toX - translationX;
        int deltaY = toY - translationY;
        // Example: fromX 50 with translationX -20 gives a start of 30; toX 80 gives deltaX 50, and
        // the view is set to translationX -50, so it still shows at 30.
        if (deltaX == 0 && deltaY == 0) {
            c(holder);
            return false;
        }
        if (deltaX != 0) {
            view.setTranslationX(-deltaX);
        }
        if (deltaY != 0) {
            view.setTranslationY(-deltaY);
        }
        ArrayList arrayList = this.pendingMoves;
        MoveInfo moveInfo = new MoveInfo();
        moveInfo.holder = holder;
        moveInfo.fromX = translationX;
        moveInfo.fromY = translationY;
        moveInfo.toX = toX;
        moveInfo.toY = toY;
        arrayList.add(moveInfo);
        return true;
    }

    /**
     * Calls d only when g() finds every list empty.
     */
    public final void dispatchFinishedWhenDone() {
        if (!g()) {
            d();
        }
    }

    /**
     * Clears the holder from each ChangeInfo in the list, walking backwards. A record is removed
     * only once both of its holder slots are null.
     */
    public final void endChangeAnimation(ArrayList arrayList, androidx.recyclerview.widget.g holder) {
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            ChangeInfo changeInfo = (ChangeInfo) arrayList.get(size);
            if (endChangeAnimationIfNecessary(changeInfo, holder) && changeInfo.oldHolder == null && changeInfo.newHolder == null) {
                arrayList.remove(changeInfo);
            }
        }
    }

    /**
     * Checks newHolder first, then oldHolder. On a match it nulls that slot, puts alpha and
     * translation back to rest, calls c and returns true; otherwise it returns false and changes
     * nothing.
     */
    public final boolean endChangeAnimationIfNecessary(ChangeInfo changeInfo, androidx.recyclerview.widget.g holder) {
        if (changeInfo.newHolder == holder) {
            changeInfo.newHolder = null;
        } else if (changeInfo.oldHolder != holder) {
            return false;
        } else {
            changeInfo.oldHolder = null;
        }
        holder.itemView.setAlpha(1.0f);
        holder.itemView.setTranslationX(0.0f);
        holder.itemView.setTranslationY(0.0f);
        c(holder);
        return true;
    }
}
