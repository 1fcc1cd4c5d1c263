/*
 * Links a pessoa id to an external user key, id_dataceres. The view_ fields carry that user's
 * email, name, timestamps, phone and password as read from a joined view. linkON reports whether
 * the view data resolved, judged only by a non-null email. toString uses the same check to choose
 * between a full summary and an error label.
 */
package gardelia.cadastro;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Date;

@JsonFilter("insert_update_filter")
public class Dataceres_usuario_pessoa implements Serializable {
    
    private long id;
    private Long pessoa;
    /**
     * String key on the external side, shown in toString in both branches.
     */
    private String id_dataceres;
    /**
     * A null value is what linkON and toString treat as "no linked user found".
     */
    private String view_dataceres_email;
    private String view_dataceres_nome;
    private Date view_dataceres_atualizadoem;
    private Date view_dataceres_criadoem;
    /**
     * Primitive, so an absent phone reads as 0; toString shows the phone only when it is above 0.
     */
    private long view_dataceres_phone;
    private String view_dataceres_password;

    @Override
    public boolean equals(Object o) {
        try {
            Dataceres_usuario_pessoa tmp = (Dataceres_usuario_pessoa) o;
            // Compares the raw id field. Null or a different type fails inside the try and returns
            // false.
            return (tmp.id == this.id);
        } catch (Exception e) {
            return false;
        }
    }    
    
    @Override
    public String toString() {
        // Example: email E, name N, key K, phone 0 gives "E | N (K)-"; with phone 99 it gives "E |
        // N (K) | 99". A null email gives "Erro: K".
        if (view_dataceres_email != null)
            return view_dataceres_email + " | " + view_dataceres_nome + " (" + id_dataceres + ")" + 
                      (view_dataceres_phone > 0 ? " | " + view_dataceres_phone : "-");
        else
            return "Erro: "  + id_dataceres;
    }
    
    @JsonIgnore
    public boolean linkON() {
        return (view_dataceres_email != null);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getPessoa() {
        return pessoa;
    }

    public void setPessoa(Long pessoa) {
        this.pessoa = pessoa;
    }

    public String getId_dataceres() {
        return id_dataceres;
    }

    public void setId_dataceres(String id_dataceres) {
        this.id_dataceres = id_dataceres;
    }

    public String getView_dataceres_email() {
        return view_dataceres_email;
    }

    public void setView_dataceres_email(String view_dataceres_email) {
        this.view_dataceres_email = view_dataceres_email;
    }

    public String getView_dataceres_nome() {
        return view_dataceres_nome;
    }

    public void setView_dataceres_nome(String view_dataceres_nome) {
        this.view_dataceres_nome = view_dataceres_nome;
    }

    public Date getView_dataceres_atualizadoem() {
        return view_dataceres_atualizadoem;
    }

    public void setView_dataceres_atualizadoem(Date view_dataceres_atualizadoem) {
        this.view_dataceres_atualizadoem = view_dataceres_atualizadoem;
    }

    public Date getView_dataceres_criadoem() {
        return view_dataceres_criadoem;
    }

    public void setView_dataceres_criadoem(Date view_dataceres_criadoem) {
        this.view_dataceres_criadoem = view_dataceres_criadoem;
    }

    public long getView_dataceres_phone() {
        return view_dataceres_phone;
    }

    public void setView_dataceres_phone(long view_dataceres_phone) {
        this.view_dataceres_phone = view_dataceres_phone;
    }

    public String getView_dataceres_password() {
        return view_dataceres_password;
    }

    public void setView_dataceres_password(String view_dataceres_password) {
        this.view_dataceres_password = view_dataceres_password;
    }

}
