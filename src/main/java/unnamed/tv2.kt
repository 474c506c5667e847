/*
 * Steps through a resumable producer whose state lives in c, the resume point, and d, the scope
 * object passed to create. Each suspension writes either the view or a child iterator, a mode byte
 * and this into the scope's fields, then returns COROUTINE_SUSPENDED.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

// Yields the view itself, then all of its descendants when it is a ViewGroup.
class tv2(val e: View, completion: h80?) : x72(completion), kv0 {
    var c: Byte = 0
    var d: Any? = null

    /**
     * create builds a fresh instance over the same view and stores the scope value in d, and
     * invoke then runs that instance's first step.
     */
    override fun create(value: Any?, completion: h80): h80 {
        val task = tv2(e, completion)
        task.d = value
        return task
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as yb2, completion as h80) as tv2).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val label = this.c
        val view = this.e
        val suspended = l90.COROUTINE_SUSPENDED
        // Label 0 is the first entry, 1 resumes after the view is yielded, and 2 resumes after the
        // children are handed over. Any other label calls f.i and returns null.
        if (label.toInt() != 0) {
            if (label.toInt() != 1) {
                if (label.toInt() != 2) {
                    f.i("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                hz1.Q(result)
            } else {
                val sequenceScope = this.d as yb2
                hz1.Q(result)
                if (view is ViewGroup) {
                    val childSteps: pi = qv2(view, null)
                    this.d = null
                    // The label moves to 2 before the iterator is checked, but an iterator with no
                    // elements finishes straight away with Unit.
                    this.c = 2
                    val childIterator = yb2()
                    childIterator.f = childSteps.create(childIterator, childIterator)
                    val yieldResult: Any
                    if (!childIterator.hasNext()) {
                        yieldResult = Unit
                    } else {
                        sequenceScope.e = childIterator
                        sequenceScope.c = 2
                        sequenceScope.f = this
                        yieldResult = suspended
                    }
                    // This condition reduces to yieldResult === suspended.
                    if ((if (yieldResult !== suspended) Unit else yieldResult) === suspended) {
                        return suspended
                    }
                }
            }
            return Unit
        }
        hz1.Q(result)
        val sequenceScope = this.d as yb2
        this.d = sequenceScope
        this.c = 1
        sequenceScope.d = view
        sequenceScope.c = 3
        sequenceScope.f = this
        return suspended
    }
}
