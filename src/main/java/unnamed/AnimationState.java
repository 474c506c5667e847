/*
 * Names four phases an animation can be in, from idle through success to disappeared.
 */
package unnamed;

public enum AnimationState {
    IDLE,
    ANIMATING,
    SUCCESS,
    DISAPPEARED
}
