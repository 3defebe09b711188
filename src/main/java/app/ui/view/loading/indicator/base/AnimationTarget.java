package app.ui.view.loading.indicator.base;

/**
 * What a loading indicator animates: the object whose properties KeyframeAnimatorBuilder's
 * animator drives (through FloatProperty / IntProperty tracks).
 */
public abstract class AnimationTarget {
}
