/*
 * Models one stock movement, numbered per year as numero/ano, with nullable ids of linked records
 * and view_ name fields used for display. Its type code is an index into a fixed label table. tipo
 * and that table must stay in step: tipoLabel reads the label at index tipo, and labelSetTipo maps
 * a label back to its index. toString joins the number with whichever view names are present.
 */
package gardelia.estoque;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Date;

@JsonFilter("insert_update_filter")
public class Movimento implements Serializable {

    private long id;
    private long numero;
    private int ano;
    private Date data;
    private String notafiscal;
    private int tipo;

    /**
     * Boxed Long ids, so each link can be null when unused.
     */
    private Long anexo;
    private Long fornecedor;
    private Long origem;
    private Long destino;
    private Long produto;
    private Long documento;

    /**
     * Display names held with the movement. This class has getters but no setters for them, so its
     * own code never assigns them.
     */
    private String view_anexo_nome;
    private String view_produto_nome;
    private String view_documento_nome;
    private String view_fornecedor_nome;
    private String view_estoque_origem_nome;
    private String view_estoque_destino_nome;

    /**
     * Order matters here: each constant below is the position of its label in this array. Adding
     * or reordering a label means updating the constants too.
     */
    public static final String TIPOS_LABEL[] = {"Entrada", "Saida", "Perda", "Transferência"};

    public static final int ENTRADA = 0;
    public static final int SAIDA = 1;
    public static final int PERDA = 2;
    public static final int TRANSFERENCIA = 3;

    /**
     * Valid only for tipo 0 to 3. Any other stored value, such as 4, throws
     * ArrayIndexOutOfBoundsException.
     */
    @JsonIgnore
    public String tipoLabel() {
        return TIPOS_LABEL[this.tipo];
    }

    @JsonIgnore
    public String tipoLabel(int tipo) {
        return TIPOS_LABEL[tipo];
    }

    /**
     * Matching is exact and case-sensitive. "Perda" sets tipo to 2, while "perda" or an unknown
     * label leaves tipo unchanged. A null name throws NullPointerException.
     */
    @JsonIgnore
    public void labelSetTipo(String nome) {
        if (nome.equals(TIPOS_LABEL[ENTRADA])) {
            this.tipo = ENTRADA;
        } else if (nome.equals(TIPOS_LABEL[SAIDA])) {
            this.tipo = SAIDA;
        } else if (nome.equals(TIPOS_LABEL[PERDA])) {
            this.tipo = PERDA;
        } else if (nome.equals(TIPOS_LABEL[TRANSFERENCIA])) {
            this.tipo = TRANSFERENCIA;
        }
    }

    /**
     * Equal when ids match; a null or non-Movimento argument is caught and gives false.
     */
    @Override
    public boolean equals(Object o) {
        try {
            Movimento tmp = (Movimento) o;
            if (tmp.id == this.id) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * With numero 15, ano 24, and only the fornecedor and produto names set, this gives "15/24 |
     * <fornecedor> | <produto>". Null names are skipped rather than printed.
     */
    @Override
    public String toString() {
        String toString = this.numero + "/" + this.ano;

        if (view_fornecedor_nome != null) {
            toString += " | " + view_fornecedor_nome;
        }

        if (view_produto_nome != null) {
            toString += " | " + view_produto_nome;
        }

        if (view_estoque_origem_nome != null) {
            toString += " | " + view_estoque_origem_nome;
        }

        if (view_estoque_destino_nome != null) {
            toString += " | " + view_estoque_destino_nome;
        }

        return toString;
    }

    /**
     * The same numero/ano text that starts toString, without the view names.
     */
    public String numeroAno() {
        return this.numero + "/" + this.ano;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getNumero() {
        return numero;
    }

    public void setNumero(long numero) {
        this.numero = numero;
    }

    public int getAno() {
        return ano;
    }

    public void setAno(int ano) {
        this.ano = ano;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public String getNotafiscal() {
        return notafiscal;
    }

    public void setNotafiscal(String notafiscal) {
        this.notafiscal = notafiscal;
    }

    public int getTipo() {
        return tipo;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public Long getAnexo() {
        return anexo;
    }

    public void setAnexo(Long anexo) {
        this.anexo = anexo;
    }

    public Long getFornecedor() {
        return fornecedor;
    }

    public void setFornecedor(Long fornecedor) {
        this.fornecedor = fornecedor;
    }

    public Long getOrigem() {
        return origem;
    }

    public void setOrigem(Long origem) {
        this.origem = origem;
    }

    public Long getProduto() {
        return produto;
    }

    public void setProduto(Long produto) {
        this.produto = produto;
    }

    public Long getDocumento() {
        return documento;
    }

    public void setDocumento(Long documento) {
        this.documento = documento;
    }

    public String getView_anexo_nome() {
        return view_anexo_nome;
    }

    public String getView_produto_nome() {
        return view_produto_nome;
    }

    public String getView_documento_nome() {
        return view_documento_nome;
    }

    public String getView_fornecedor_nome() {
        return view_fornecedor_nome;
    }

    public String getView_estoque_origem_nome() {
        return view_estoque_origem_nome;
    }

    public String getView_estoque_destino_nome() {
        return view_estoque_destino_nome;
    }

    public Long getDestino() {
        return destino;
    }

    public void setDestino(Long destino) {
        this.destino = destino;
    }
}
