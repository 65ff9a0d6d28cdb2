/*
 * Animator evaluator that interpolates linearly between any two Numbers as floats and returns a
 * Float; for example, start 10 and end 20 at fraction 0.25 give 12.5.
 */
package unnamed;

import android.animation.TypeEvaluator;

/**
 * 数字（整型，浮点都可以）计算器
 */
public class NumberEvaluator implements TypeEvaluator<Object> {

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        Number start = (Number) startValue;
        Number end = (Number) endValue;

        return start.floatValue() + (end.floatValue() - start.floatValue()) * fraction;
    }

}
