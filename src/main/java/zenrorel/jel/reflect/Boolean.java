package zenrorel.jel.reflect;

public interface Boolean
{
    public boolean getValue();
}
