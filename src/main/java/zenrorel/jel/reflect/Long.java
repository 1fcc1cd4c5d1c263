package zenrorel.jel.reflect;

public interface Long
{
    public long getValue();
}
