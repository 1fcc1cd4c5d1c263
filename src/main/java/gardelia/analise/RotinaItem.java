/*
 * Models one item of a rotina, with its analyst, quantities, linked method and view fields, and
 * builds per-item text. leitura_bloqueada decides whether a user may read the item when its
 * analysis has a read lock, and leitura_habilitada is its negation. getResumoCampos loads the
 * item's field-configuration summary rows. loadResumo fills resumo with the method name, default
 * analyst, sample ranges and controls, which getResumo then returns. Rotina.loadResumo receives a
 * list of these items and uses their ids.
 */
package gardelia.analise;

import gardelia.campos.Rotinaitem_resumo_campoconfiguracoes;
import gardelia.dao.DAO_LAB;
import gardelia.users.Usuario;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Serialization goes through the Jackson property filter registered under this id, so the mapper
 * must supply a filter with that name.
 */
@JsonFilter("insert_update_filter")
public class RotinaItem implements Serializable {

    private long id; //id
    /**
     * Compared with the user's login in leitura_bloqueada, so under a read lock only a user whose
     * login equals this value passes the owner check.
     */
    private String analista; //analista
    private Date data; //data
    private Date data_aprovacao; //data_aprovacao
    private String descricao; //descricao
    private int numeroduplicatas; //numeroduplicatas
    private int quantidade; //quantidade
    private Long analise; //analise
    private Long metodo; //metodo
    private Long rotina; //rotina
    private Long metodopreparacao; //metodopreparacao
    // campos da view
    private String view_rotina_numero_ano; //view_rotina_numero_ano
    private String view_metodo_nome; //view_metodo_nome
    private String view_analista_padrao; //view_analista_padrao
    private boolean view_metodo_acreditado; //view_metodo_acreditado
    private int view_capacidade_tipo; //view_capacidade_tipo
    private int view_capacidade_valor; //view_capacidade_valor
    private int view_metodo_ordem; //view_metodo_ordem
    private String view_analise_nome;
    /**
     * When true, leitura_bloqueada limits reading to administrators, users for whom isCeres is
     * true, and the item's analista.
     */
    private boolean view_analise_travar_leitura;

    /**
     * Filled only by loadResumo or setResumo and ignored by Jackson, so it never travels with the
     * row.
     */
    @JsonIgnore
    private String resumo;

    /**
     * Equality uses only id. A non-RotinaItem argument fails the cast and a null one fails at
     * getId; both are caught and give false.
     */
    @Override
    public boolean equals(Object o) {

        try {
            RotinaItem tmp = (RotinaItem) o;
            return tmp.getId() == this.getId();
        } catch (Exception ex) {

            return false;
        }
    }

    @Override
    public String toString() {
        // Joins the rotina number and year with the method name using " - ". View fields that were
        // never loaded print as "null".
        return view_rotina_numero_ano + " - " + view_metodo_nome;
    }

    @JsonIgnore
    public boolean leitura_bloqueada(Usuario usuario){

        // análise sem trava de leitura
        if (!view_analise_travar_leitura)
            return false;

        else if (usuario.isAdministrador() || usuario.isCeres())
            return false;

        // restringe a leitura ao analista do item
        return  !usuario.getLogin().equals(this.analista);
    }

    @JsonIgnore
    public boolean leitura_habilitada(Usuario usuario){
        return !leitura_bloqueada(usuario);
    }

    @JsonIgnore
    public List<Rotinaitem_resumo_campoconfiguracoes> getResumoCampos(DAO_LAB dao) throws Exception{
        String query = "view_rotinaitem_resumo_campoconfiguracoes?rotinaitem=eq."+this.getId();
        return Arrays.asList(dao.listObject(Rotinaitem_resumo_campoconfiguracoes[].class, query));
    }

    /**
     * Any failure is caught and printed, leaving resumo as far as it was built. For example, a DAO
     * error during the sample query leaves only the method line.
     */
    public void loadResumo(DAO_LAB dao){
      try {

        resumo = this.getView_metodo_nome();
        // The analyst suffix is added only when view_analista_padrao is non-null and non-empty.
        // For example, method M with analyst A gives "M - Análista: A", while an empty analyst
        // gives just "M".
        resumo += (this.getView_analista_padrao() != null && !this.getView_analista_padrao().equals("")) ? " - Análista: "+this.getView_analista_padrao() :"";
        resumo += "\n";
        // Samples arrive ordered by ordem, not by sample number. The run detection below assumes
        // the numbers rise along with ordem.
        String query = "view_rotinaitemamostra?rotinaitem=eq."+this.getId()+"&order=ordem";

        List<RotinaItemAmostra> ams = Arrays.asList(dao.listObject(RotinaItemAmostra[].class, query));

          List<RotinaItemAmostra> amostras = new ArrayList<>();
          List<RotinaItemAmostra> amostras_controles = new ArrayList<>();

          for (RotinaItemAmostra am : ams){

              // Any positive view_amostracontrole marks a control sample, and zero or less marks a
              // regular one.
              if (am.getView_amostracontrole() > 0){
                  amostras_controles.add(am);
              }else{
                  amostras.add(am);
              }
          }


        // Same run logic as Rotina.loadResumo, but on numeric view_amostra_numero, so no string
        // parsing can fail here. For example, samples 10, 11, 14 write "10", pass 11 silently, and
        // on the last sample close with " à 11 - 14", giving "10 à 11 - 14".
        long ultimaAmostra = 0, anteriorAmostra=0;
        int contador = 0;
        for (RotinaItemAmostra am : amostras) {

          contador++;

          if (amostras.size()  == 1){
            resumo += am.getView_amostra_numero();
          }else{
            if (contador == amostras.size()) {
              // For the last sample, a gap writes " - n" after closing a run of more than one. A
              // consecutive number writes " à n", and a repeated or smaller number adds nothing.
              if (am.getView_amostra_numero() > ultimaAmostra+1) {
                // fecha o intervalo aberto apenas se ele tiver mais de uma amostra
                if (ultimaAmostra != anteriorAmostra)
                  resumo += " à " + ultimaAmostra;
                resumo += " - " + am.getView_amostra_numero();
              }else if (am.getView_amostra_numero() == ultimaAmostra+1) {
                resumo += " à " + am.getView_amostra_numero();
              }
            }else{
              // 0 in ultimaAmostra means nothing has been written yet, so this number opens the
              // first run.
              if (ultimaAmostra==0){
                resumo += am.getView_amostra_numero();
                anteriorAmostra = am.getView_amostra_numero();
              }else {
                // Only a jump of more than one breaks the run. A consecutive number writes nothing
                // and just advances ultimaAmostra, and in both branches the new number starts the
                // next run.
                if (am.getView_amostra_numero()> (ultimaAmostra + 1)) {
                  if (ultimaAmostra != anteriorAmostra) {
                    resumo += " à " + ultimaAmostra + " - " + am.getView_amostra_numero();
                    anteriorAmostra = am.getView_amostra_numero();
                  } else {
                    resumo += " - " + am.getView_amostra_numero();
                    anteriorAmostra = am.getView_amostra_numero();
                  }
                }
              }
              ultimaAmostra = am.getView_amostra_numero();
            }
          }

            }
          // The total counts only regular samples. With none, the method line is followed directly
          // by a total of 0.
          resumo += "\nTotal de amostras: " + amostras.size();



          // Controls appear as "ordem: numero", without descriptions, joined by " | ". For
          // example, ordens 1 and 2 with numbers 40 and 41 give "1: 40 | 2: 41".
          if(amostras_controles != null && !amostras_controles.isEmpty()){

              String controles = "";
              for(RotinaItemAmostra controle : amostras_controles){
                  controles += controles.equals("") ? "" :  " | ";
                  controles += controle.getOrdem() + ": " + controle.getView_amostra_numero();
              }

              resumo += "\nControles: " + controles;
          }


      }catch (Exception ex){
        ex.printStackTrace();
      }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAnalista() {
        return analista;
    }

    public void setAnalista(String analista) {
        this.analista = analista;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public Date getData_aprovacao() {
        return data_aprovacao;
    }

    public void setData_aprovacao(Date data_aprovacao) {
        this.data_aprovacao = data_aprovacao;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public int getNumeroduplicatas() {
        return numeroduplicatas;
    }

    public void setNumeroduplicatas(int numeroduplicatas) {
        this.numeroduplicatas = numeroduplicatas;
    }

    public int getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(int quantidade) {
        this.quantidade = quantidade;
    }

    public Long getAnalise() {
        return analise;
    }

    public void setAnalise(Long analise) {
        this.analise = analise;
    }

    public Long getMetodo() {
        return metodo;
    }

    public void setMetodo(Long metodo) {
        this.metodo = metodo;
    }

    public Long getRotina() {
        return rotina;
    }

    public void setRotina(Long rotina) {
        this.rotina = rotina;
    }

    public Long getMetodopreparacao() {
        return metodopreparacao;
    }

    public void setMetodopreparacao(Long metodopreparacao) {
        this.metodopreparacao = metodopreparacao;
    }

    public String getView_rotina_numero_ano() {
        return view_rotina_numero_ano;
    }

    public void setView_rotina_numero_ano(String view_rotina_numero_ano) {
        this.view_rotina_numero_ano = view_rotina_numero_ano;
    }

    public String getView_metodo_nome() {
        return view_metodo_nome;
    }

    public void setView_metodo_nome(String view_metodo_nome) {
        this.view_metodo_nome = view_metodo_nome;
    }

    public String getView_analista_padrao() {
        return view_analista_padrao;
    }

    public void setView_analista_padrao(String view_analista_padrao) {
        this.view_analista_padrao = view_analista_padrao;
    }

    public boolean isView_metodo_acreditado() {
        return view_metodo_acreditado;
    }

    public void setView_metodo_acreditado(boolean view_metodo_acreditado) {
        this.view_metodo_acreditado = view_metodo_acreditado;
    }

    public int getView_capacidade_tipo() {
        return view_capacidade_tipo;
    }

    public void setView_capacidade_tipo(int view_capacidade_tipo) {
        this.view_capacidade_tipo = view_capacidade_tipo;
    }

    public int getView_capacidade_valor() {
        return view_capacidade_valor;
    }

    public void setView_capacidade_valor(int view_capacidade_valor) {
        this.view_capacidade_valor = view_capacidade_valor;
    }

    public String getResumo() {
        return resumo;
    }

    public void setResumo(String resumo) {
        this.resumo = resumo;
    }

    public int getView_metodo_ordem() {
        return view_metodo_ordem;
    }

    public void setView_metodo_ordem(int view_metodo_ordem) {
        this.view_metodo_ordem = view_metodo_ordem;
    }

    public String getView_analise_nome() {
        return view_analise_nome;
    }

    public void setView_analise_nome(String view_analise_nome) {
        this.view_analise_nome = view_analise_nome;
    }

    public boolean isView_analise_travar_leitura() {
        return view_analise_travar_leitura;
    }

    public void setView_analise_travar_leitura(boolean view_analise_travar_leitura) {
        this.view_analise_travar_leitura = view_analise_travar_leitura;
    }
}
