package zenrorel.jel.reflect;

public interface Double
{
    public double getValue();
}
