/*
 * Carries the text fields bucket, contenttype, extensao, nome and url, the nullable Long
 * references anexos, laudomodelo and laudomodelo_onedesk, an impressao flag, and view_ fields with
 * laudo, pedido, analise and responsavel data. Jackson serializes it under the
 * "insert_update_filter" filter, which the writing mapper must register. patch is marked
 * @JsonIgnore and so is kept only in memory. Equality compares id alone, and toString shows nome
 * followed by id.
 */
package gardelia.analise;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Date;

@JsonFilter("insert_update_filter")
public class LaudoAnexo implements Serializable {

    //FIXOS
    private long id;
    /**
     * Text fields stay null when absent from the source, and toString then prints a null nome as
     * "null".
     */
    private String bucket;
    private String contenttype;
    private String extensao;
    private String nome;
    private String url;
    /**
     * Nullable Long references are left null when no link is set, while impressao is a primitive
     * and defaults to false.
     */
    private Long anexos;
    private boolean impressao;
    private Long laudomodelo;
    private Long laudomodelo_onedesk;

    //VIEW
    private long view_laudo_id;
    /**
     * Laudo number and year are strings here, while Laudo itself keeps numero as long and ano as
     * int, so moving values between the two needs parsing.
     */
    private String view_laudo_numero;
    private String view_laudo_ano;
    private String view_laudo_numero_ano;
    private Date view_laudo_data;

    /**
     * Both dates stay null when the source row omits them, and view_laudo_cancelado then reads as
     * false.
     */
    private Date view_laudo_aprovacao;
    private boolean view_laudo_cancelado;

    /**
     * Primitive ids default to 0 when not supplied, so a 0 cannot be told apart from an absent
     * link.
     */
    private long view_pedido_id;
    private String view_pedido_numero;
    private String view_pedido_ano;
    private String view_pedido_numero_ano;

    private long view_analise_id;
    private String view_analise_nome;

    private String view_s3;

    private long view_responsavel_id;
    private String view_responsavel_nome;
    private String view_responsavel_cargo;
    private String view_responsavel_registro;
    private String view_responsavel_cert_pw;

    @JsonIgnore
    private String patch;

    public LaudoAnexo() {

    }

    /**
     * A null or foreign-typed argument raises an exception inside the try that is swallowed, so
     * the result is false; otherwise only the ids are compared.
     */
    @Override
    public boolean equals(Object o) {
        try {
            LaudoAnexo t = (LaudoAnexo) o;
            return t.getId() == getId();
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public String toString() {
        // A nome of "laudo.pdf" with id 12 yields "laudo.pdf (12)".
        return getNome() + " (" + getId() + ")";
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getContenttype() {
        return contenttype;
    }

    public void setContenttype(String contenttype) {
        this.contenttype = contenttype;
    }

    public String getExtensao() {
        return extensao;
    }

    public void setExtensao(String extensao) {
        this.extensao = extensao;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Long getAnexos() {
        return anexos;
    }

    public void setAnexos(Long anexos) {
        this.anexos = anexos;
    }

    public boolean isImpressao() {
        return impressao;
    }

    public void setImpressao(boolean impressao) {
        this.impressao = impressao;
    }

    public Long getLaudomodelo() {
        return laudomodelo;
    }

    public void setLaudomodelo(Long laudomodelo) {
        this.laudomodelo = laudomodelo;
    }

    public long getView_laudo_id() {
        return view_laudo_id;
    }

    /**
     * view_laudo_id is a laudo id taken from view data and is independent of this object's own id,
     * which alone drives equals.
     */
    public void setView_laudo_id(long view_laudo_id) {
        this.view_laudo_id = view_laudo_id;
    }

    public String getView_laudo_numero() {
        return view_laudo_numero;
    }

    public void setView_laudo_numero(String view_laudo_numero) {
        this.view_laudo_numero = view_laudo_numero;
    }

    public String getView_laudo_ano() {
        return view_laudo_ano;
    }

    public void setView_laudo_ano(String view_laudo_ano) {
        this.view_laudo_ano = view_laudo_ano;
    }

    public long getView_analise_id() {
        return view_analise_id;
    }

    public void setView_analise_id(long view_analise_id) {
        this.view_analise_id = view_analise_id;
    }

    public String getView_analise_nome() {
        return view_analise_nome;
    }

    public void setView_analise_nome(String view_analise_nome) {
        this.view_analise_nome = view_analise_nome;
    }

    public String getView_s3() {
        return view_s3;
    }

    public void setView_s3(String view_s3) {
        this.view_s3 = view_s3;
    }

    /**
     * The combined number/year text sits beside separate numero and ano strings, and each setter
     * updates only its own field.
     */
    public String getView_laudo_numero_ano() {
        return view_laudo_numero_ano;
    }

    public void setView_laudo_numero_ano(String view_laudo_numero_ano) {
        this.view_laudo_numero_ano = view_laudo_numero_ano;
    }

    public long getView_pedido_id() {
        return view_pedido_id;
    }

    public void setView_pedido_id(long view_pedido_id) {
        this.view_pedido_id = view_pedido_id;
    }

    public String getView_pedido_numero() {
        return view_pedido_numero;
    }

    public void setView_pedido_numero(String view_pedido_numero) {
        this.view_pedido_numero = view_pedido_numero;
    }

    public String getView_pedido_ano() {
        return view_pedido_ano;
    }

    public void setView_pedido_ano(String view_pedido_ano) {
        this.view_pedido_ano = view_pedido_ano;
    }

    public String getView_pedido_numero_ano() {
        return view_pedido_numero_ano;
    }

    public void setView_pedido_numero_ano(String view_pedido_numero_ano) {
        this.view_pedido_numero_ano = view_pedido_numero_ano;
    }

    /**
     * A second nullable model reference beside laudomodelo; neither setter reads or changes the
     * other.
     */
    public Long getLaudomodelo_onedesk() {
        return laudomodelo_onedesk;
    }

    public void setLaudomodelo_onedesk(Long laudomodelo_onedesk) {
        this.laudomodelo_onedesk = laudomodelo_onedesk;
    }

    public Date getView_laudo_data() {
        return view_laudo_data;
    }

    public void setView_laudo_data(Date view_laudo_data) {
        this.view_laudo_data = view_laudo_data;
    }

    public Date getView_laudo_aprovacao() {
        return view_laudo_aprovacao;
    }

    public void setView_laudo_aprovacao(Date view_laudo_aprovacao) {
        this.view_laudo_aprovacao = view_laudo_aprovacao;
    }

    public boolean isView_laudo_cancelado() {
        return view_laudo_cancelado;
    }

    public void setView_laudo_cancelado(boolean view_laudo_cancelado) {
        this.view_laudo_cancelado = view_laudo_cancelado;
    }

    /**
     * Anything stored here is dropped when the object goes through JSON and back, because the
     * field is ignored by Jackson.
     */
    public String getPatch() {
        return patch;
    }

    public void setPatch(String patch) {
        this.patch = patch;
    }

    public long getView_responsavel_id() {
        return view_responsavel_id;
    }

    /**
     * Primitive long, so a missing responsavel id reads as 0.
     */
    public void setView_responsavel_id(long view_responsavel_id) {
        this.view_responsavel_id = view_responsavel_id;
    }

    public String getView_responsavel_nome() {
        return view_responsavel_nome;
    }

    public void setView_responsavel_nome(String view_responsavel_nome) {
        this.view_responsavel_nome = view_responsavel_nome;
    }

    public String getView_responsavel_cargo() {
        return view_responsavel_cargo;
    }

    public void setView_responsavel_cargo(String view_responsavel_cargo) {
        this.view_responsavel_cargo = view_responsavel_cargo;
    }

    public String getView_responsavel_registro() {
        return view_responsavel_registro;
    }

    /**
     * The parameter name differs from the field, but Jackson takes the property name from the
     * method, so the JSON key stays view_responsavel_registro.
     */
    public void setView_responsavel_registro(String view_responsavel_conselho) {
        this.view_responsavel_registro = view_responsavel_conselho;
    }

    public String getView_responsavel_cert_pw() {
        return view_responsavel_cert_pw;
    }

    public void setView_responsavel_cert_pw(String view_responsavel_cert_pw) {
        this.view_responsavel_cert_pw = view_responsavel_cert_pw;
    }

}
