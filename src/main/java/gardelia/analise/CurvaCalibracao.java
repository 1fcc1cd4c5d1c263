/*
 * Stores a linear calibration curve y = a + b·x together with its coefficient of determination r2,
 * a date, a name and a campoconfiguracao id. calculaCurva fits a and b to a list of
 * CurvaCalibracaoPonto by least squares. It writes a, b and r2 back through the setters,
 * overwriting earlier values. toString formats the date with CampoData and appends the name when
 * one is set.
 */
package gardelia.analise;

import gardelia.utils.CampoData;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@JsonFilter("insert_update_filter")
public class CurvaCalibracao implements Serializable {
    private long id;
    private float a;
    private float b;
    private float r2;
    private Date data;
    private Long campoconfiguracao;
    private String nome;
    /**
     * This flag is ignored by Jackson, so it starts false on every deserialized curve.
     */
    @JsonIgnore
    private boolean editado = false;

    public boolean equals(Object o ) {
        try {
            CurvaCalibracao tmp = (CurvaCalibracao) o;
            return tmp.getId() == this.getId();
        }
        catch (Exception e) {
            return false;
        }
    }

    @Override
    public String toString() {
        // Gives the formatted date alone when nome is null, and otherwise the date plus " - " and
        // the name.
        return CampoData.dataToString(data) + (getNome() == null? "" : " - "+getNome());
    }

    /**
     * All sums are accumulated in float over a single pass. For points (1,2),(2,4),(3,6): n=3,
     * Σx=6, Σy=12, Σx²=14, Σy²=56 and Σxy=28. That gives b=(84−72)/(42−36)=2, a=4−2·2=0, and
     * r2=(12/(√6·√24))²=1.
     */
    public void calculaCurva(List<CurvaCalibracaoPonto> pontos) {
        float somaX=0;
        float somaY=0;
        float somaX2=0;
        float somaY2=0;
        float somaSXxSX=0;
        float somaSYxSY=0;
        float somaXxY=0;
        float mediaX=0;
        float mediaY=0;
        float curvaA=0;
        float curvaB=0;
        float r2=0;
        float ra1=0;
        float ra2=0;

        // n is a float, so the means and the slope below use float division.
        float n=0;

        // A null or empty list sets a, b and r2 all to 0, which avoids dividing by n = 0.
        if (pontos == null || pontos.size() == 0) {
            curvaA = 0;
            curvaB = 0;
            r2 = 0;
        }
        else {
            n=pontos.size();
            for (CurvaCalibracaoPonto ponto : pontos) {
                somaX += ponto.getX();
                somaY += ponto.getY();
                somaX2+=(ponto.getX()*ponto.getX());
                somaY2+=(ponto.getY()*ponto.getY());
                somaXxY += ponto.getX()*ponto.getY();
            }
            somaSXxSX = somaX*somaX;
            somaSYxSY = somaY*somaY;

            //MÉDIAS
            mediaX=somaX/n;
            // The means feed a = meanY − meanX·b. When every x is equal, the slope denominator
            // n·Σx² − (Σx)² is zero, so b stays 0 and a becomes the plain mean of y.
            mediaY=somaY/n;

      /*CALCULO DA CURVA */
            //B
            if (somaX2*n-somaSXxSX != 0)
                curvaB=(somaXxY*n-somaX*somaY)/(somaX2*n-somaSXxSX);
            //A
            curvaA=mediaY-(mediaX*curvaB);

             /*Calculo do r2*/
            r2 =(somaXxY*n-somaX*somaY);
            // r2 is the squared Pearson correlation: the slope numerator divided by √(n·Σx² −
            // (Σx)²)·√(n·Σy² − (Σy)²).
            ra1=(float)Math.sqrt(somaX2*n-somaSXxSX);
            ra2=(float)Math.sqrt(somaY2*n-somaSYxSY);
            // When either root is zero, the division is skipped and the undivided numerator is
            // squared.
            if (ra1!=0 && ra2 !=0)
                r2 /=(ra1*ra2);
            r2 *= r2;
        }

        // The results reach the fields only here, and the local r2 shadows the field of the same
        // name until this point.
        this.setA(curvaA);
        this.setB(curvaB);
        this.setR2(r2);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public float getA() {
        return a;
    }

    public void setA(float a) {
        this.a = a;
    }

    public float getB() {
        return b;
    }

    public void setB(float b) {
        this.b = b;
    }

    public float getR2() {
        return r2;
    }

    public void setR2(float r2) {
        this.r2 = r2;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public Long getCampoconfiguracao() {
        return campoconfiguracao;
    }

    public void setCampoconfiguracao(Long campoconfiguracao) {
        this.campoconfiguracao = campoconfiguracao;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public boolean isEditado() {
        return editado;
    }

    public void setEditado(boolean editado) {
        this.editado = editado;
    }
}
