package unnamed;

/**
 * 数字（整型，浮点都可以）计算器
 */
public class NumberEvaluator implements ValueEvaluator {

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        Number start = (Number) startValue;
        Number end = (Number) endValue;

        return start.floatValue() + (end.floatValue() - start.floatValue()) * fraction;
    }

}
