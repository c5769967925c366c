/*
 * Plain holder of translation, rotation and scale values that extends AnimationBase; the scale
 * fields start at 0, not 1.
 */
package app.transform;

import animation.AnimationBase;

public final class Transform extends AnimationBase implements Cloneable{
  public float
        translationX=0f,
        translationY=0f,
        rotation=0f,
        scaleX=0,
        scaleY=0;
}
