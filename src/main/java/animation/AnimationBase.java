package animation;

/** The base of the page transforms (app.transform.Transform): it holds no state of its own. */
public class AnimationBase {
}
