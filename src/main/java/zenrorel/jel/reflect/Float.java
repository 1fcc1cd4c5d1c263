package zenrorel.jel.reflect;

public interface Float
{
    public float getValue();
}
