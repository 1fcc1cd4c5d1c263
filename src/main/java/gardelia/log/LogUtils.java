/*
 * Builds HTML audit entries for laboratory events (logins, laudos, pedidos, amostras, readings,
 * pessoas, rotinas, faturas, cash movements and soluções) and stores them through DAO_LAB in
 * "log". Each public method takes a new Log from getLog, which fills in user, server time and
 * sequence id. It then sets one of the type tags and a "key=id" link, builds the message with
 * values escaped by html, and saves it. Batch methods gather one Log per item and save them in a
 * single includeObjects call. Every method catches any Exception and only prints it, so a failed
 * entry never interrupts the caller's own operation.
 */
package gardelia.log;

import gardelia.analise.Amostra;
import gardelia.analise.Laudo;
import gardelia.analise.Metodo;
import gardelia.analise.PacotePreco;
import gardelia.analise.Pedido;
import gardelia.analise.Pedido_aditivo;
import gardelia.analise.Rotina;
import gardelia.analise.RotinaItem;
import gardelia.cadastro.Pessoa;
import gardelia.campos.AnaliseParametro;
import gardelia.campos.CampoLancamentoAnaliseParametro;
import gardelia.campos.CampoSupervisao;
import gardelia.campos.MetodoParametro;
import gardelia.dao.DAO_LAB;
import gardelia.fatura.Fatura;
import gardelia.fatura.FaturaCaixaMovimento;
import gardelia.fatura.FaturaParcela;
import gardelia.solucoes.Solucao;
import gardelia.users.Usuario;
import gardelia.utils.CampoData;
import gardelia.utils.CampoMoeda;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class  LogUtils {

    /**
     * Type tags written to each Log's tipo field. Several methods share a tag: login and logout
     * both use LOGIN, and pedido_desbloquear_edicao uses FATURA. Each line is told apart by its
     * message text and link.
     */
    public static String LOGIN = "LOGIN";
    public static String PEDIDO = "PEDIDO";
    public static String AMOSTRA = "AMOSTRA";
    public static String FATURA = "FATURA";
    public static String PESSOA = "PESSOA";
    public static String CONFIG_ANALISE = "CONFIG_ANALISE";
    public static String AMOSTRA_EXCLUIDA = "AMOSTRA_EXCLUIDA";
    public static String CAIXA_MOVIMENTO_EXCLUIDO = "CAIXA_MOVIMENTO_EXCLUIDO";
    public static String SOLUCAO = "SOLUCAO";
    public static String ROTINA_METODO = "ROTINA_METODO";
    public static String ROTINA = "ROTINA";
    public static String AMOSTRA_LEITURA = "AMOSTRA_LEITURA";
    public static String LAUDO = "LAUDO";

    /**
     * Each call makes two DAO round trips, one for server time and one for the next log sequence
     * value, so batch methods pay both per item. Errors are not caught here; they reach the
     * caller's catch block, which then saves nothing for that call.
     */
    private static Log getLog(String usuario, DAO_LAB dao) throws Exception {
        Log log = new Log();
        log.setUsuario(usuario);
        log.setData(dao.func_server_time());
        log.setId(dao.getLogSeq());
        return log;
    }




    /**
     * The link keeps the raw user name, but the visible message passes it through html so markup
     * in a login cannot render in the log view.
     */
    public static void login(String usuario, DAO_LAB dao) {
        try {
            Log log = getLog(usuario, dao);
            log.setTipo(LOGIN);
            log.setLink("login="+usuario);
            log.setLog("Login Usuário = <strong>" + html(usuario) + "</strong>");
            dao.includeObject(log, "log");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same LOGIN tag and link as login; the two entries differ only in message text.
     */
    public static void logout(String usuario, DAO_LAB dao) {
        try {
            Log log = getLog(usuario, dao);
            log.setTipo(LOGIN);
            log.setLink("login="+usuario);
            log.setLog("Fechou o sistema (Logof) Usuário = <strong>" + html(usuario) + "</strong>");
            dao.includeObject(log, "log");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the extra fields only when the list is non-null. An empty list also adds nothing,
     * because getLogCampos returns an empty string when no entries were written.
     */
    public static void laudo_editar(Laudo laudo,List<CampoLancamentoAnaliseParametro> campos_laudo, String usuario, DAO_LAB dao) {
        try {
            Log log = getLog(usuario, dao);
            log.setLink("laudo="+laudo.getId());
            log.setTipo(LAUDO);
            String msg = "";
            msg += "<strong> " + "Laudo " + html(laudo.toString()) + " editado!" + " </strong>";

            if (campos_laudo != null) {
                msg += getLogCampos("Campos complementares:", campos_laudo);
            }
            log.setLog(msg);
            dao.includeObject(log, "log");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records only the laudo's text form; the link lets the log view reach the laudo by its id.
     */
    public static void laudo_cancelar(Laudo laudo, String usuario, DAO_LAB dao) {
        try {
            Log log = getLog(usuario, dao);
            log.setLink("laudo="+laudo.getId());
            log.setTipo(LAUDO);
            String msg = "";
            msg += "<strong> " + "Laudo " + html(laudo.toString()) + " cancelado!" + " </strong>";

            log.setLog(msg);
            dao.includeObject(log, "log");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The replaced laudo's description goes through html, which turns a null into the literal text
     * "null", not an empty string.
     */
    public static void laudo_subistituir(Laudo laudo, String usuario, DAO_LAB dao) {
        try {
            Log log = getLog(usuario, dao);
            log.setLink("laudo="+laudo.getId());
            log.setTipo(LAUDO);
            String msg = "";
            msg += "<strong> " + "Laudo " + html(laudo.toString()) + " gerado!" + " </strong>";

            msg += "<br>" + "Esse laudo subistitui o laudo " + html(laudo.getView_laudo_subistituido());
            log.setLog(msg);
            dao.includeObject(log, "log");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The laudo must already have its id, because the link is built from getId before anything is
     * saved.
     */
    public static void laudo_aprovar(Laudo laudo, String usuario, DAO_LAB dao) {
        try {
            Log log = getLog(usuario, dao);
            log.setLink("laudo="+laudo.getId());
            log.setTipo(LAUDO);
            String msg = "";
            msg += "<strong> " + "Laudo " + html(laudo.toString()) + " aprovado!" + " </strong>";
            log.setLog(msg);
            dao.includeObject(log, "log");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates one Log per laudo but saves them together after the loop. If getLog or any getter
     * throws partway, none of the laudos in the call is logged.
     */
    public static void laudo_gerar(List<Laudo> laudos, List<Amostra> amostras, String usuario, DAO_LAB dao) {
        try {

            List<Object> logs = new ArrayList<>();
            for (Laudo laudo : laudos) {
                Log log = getLog(usuario, dao);
                log.setLink("laudo=" + laudo.getId());
                log.setTipo(LAUDO);
                String msg = "";
                msg += "<strong> " + "Laudo " + html(laudo.toString()) + " gerado!" + " </strong>";
                
                // The view fields come through html, so a missing analysis, pedido or responsible
                // name shows as "null".
                msg += "<br>" + "Análise: " + html(laudo.getView_analise_nome());
                msg += "<br>" + "Pedido: " + html(laudo.getView_pedido_numero_ano());
                // The approval value is appended with plain string conversion and no escaping.
                // When it is null, the fixed text "Não aprovado" is shown instead.
                msg += "<br>" + "Data aprovação: " +( laudo.getAprovacao() == null ? "Não aprovado" : laudo.getAprovacao());
                msg += "<br>" + "Responsável: " + html(laudo.getView_responsavel_nome());
                // Every laudo's entry lists the whole amostras list, not only the amostras of that
                // laudo. Each entry is followed by " | ", so two amostras A and B give "Amostras:
                // A | B | ".
                if (amostras != null && !amostras.isEmpty()) {
                    msg += "<br>" + "Amostras: ";
                    for (Amostra amostra : amostras) {
                        msg += html(amostra.toString()) + " | ";
                    }

                }
                log.setLog(msg);
                logs.add(log);
            }
            dao.includeObjects(logs, "log");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the observation is checked for null and shown as empty. The other view names pass
     * straight to html and print "null" when absent.
     */
    public static void pedido_incluir(Pedido pedido, String usuario, DAO_LAB dao) {
        try {
            Log log = getLog(usuario, dao);
            log.setLink("pedido="+pedido.getId());
            log.setTipo(PEDIDO);
            String msg = "";
            msg += "<strong> " + "Pedido " + html(pedido.toString()) + " incluído!" + " </strong>";
            msg += "<br>" + "Análise: " + html(pedido.getView_analise_nome());
            msg += "<br>" + "Cliente: " + html(pedido.getView_cliente_nome());
            msg += " | " + "Solicitante: " + html(pedido.getView_solicitante_nome());
            msg += " | " + "Cobrança: " + html(pedido.getView_cobranca_nome());
            msg += "<br>" + "Convênio: " + html(pedido.getView_convenio_nome());
            msg += "<br>" + "Observasções: " + (pedido.getObservacao() == null ? "" : html(pedido.getObservacao()));

            log.setLog(msg);
            dao.includeObject(log, "log");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a full snapshot of the pedido after editing, including dates, counts, money values,
     * farm and crop. The amostras list must be non-null: a null list throws in the counting loop,
     * which is caught, and no entry is saved.
     */
    public static void pedido_alterar(Pedido pedido, List<Amostra> amostras, List<CampoLancamentoAnaliseParametro> lancamentos, String usuario, DAO_LAB dao) {
        try {
            Log log = getLog(usuario, dao);
            log.setLink("pedido="+pedido.getId());
            log.setTipo(PEDIDO);
            String msg = "";
            msg += "<strong> " + "Pedido " + html(pedido.toString()) + " alterado!" + " </strong>";
            msg += "<br>" + "Análise: " + html(pedido.getView_analise_nome());
            msg += "<br>" + "Cliente: " + html(pedido.getView_cliente_nome());
            msg += " | " + "Solicitante: " + html(pedido.getView_solicitante_nome());
            msg += " | " + "Cobrança: " + html(pedido.getView_cobranca_nome());
            msg += "<br>" + "Convênio: " + html(pedido.getView_convenio_nome());
            msg += "<br>" + "Observasções: " + (pedido.getObservacao() == null ? "" : html(pedido.getObservacao()));
            // Dates are joined with their default toString and are not escaped or formatted
            // through CampoData, unlike the rotina and fatura entries.
            msg += "<br>" + "Entrada: " + pedido.getEntrada();
            msg += "<br>" + "Emissão: " + pedido.getEmissao();
            msg += "<br>" + "Previsão: " + pedido.getPrevisao();
            msg += "<br>" + "Aprovação: " + pedido.getLiberadolab();
            msg += "<br>" + "Geração: " + pedido.getGeracao();

            // Any amostra with a cancelamento value counts as cancelled; all others count as
            // active. Three amostras, one of them cancelled, give 2 and 1.
            int numAmostras = 0;
            int numAmostrasCanceladas = 0;
            for (Amostra am : amostras) {
                if (am.getCancelamento() == null) {
                    numAmostras++;
                } else {
                    numAmostrasCanceladas++;
                }
            }

            msg += "<br>" + "Nº de amostras: " + numAmostras;
            msg += "<br>" + "Nº de amostras canceladas: " + numAmostrasCanceladas;
            // Money values go through CampoMoeda.floatToMoeda, so they appear in the currency
            // format rather than as raw floats.
            msg += "<br>" + "Frete: " + CampoMoeda.floatToMoeda(pedido.getFrete());
            msg += " | " + "Desconto: " + CampoMoeda.floatToMoeda(pedido.getDesconto());
            msg += " | " + "Valor Bruto: " + CampoMoeda.floatToMoeda(pedido.getValorbruto());
            msg += " | " + "Valor Total: " + CampoMoeda.floatToMoeda(pedido.getValor());
            // Farm, owner and crop are null-checked here, so a pedido without a farm prints empty
            // labels instead of "null".
            msg += "<br>" + "Propriedade: " + (pedido.getView_fazenda_nome() == null ? "" : html(pedido.getView_fazenda_nome()));
            msg += " | " + "Proprietário: " + (pedido.getView_fazenda_proprietario() == null ? "" : html(pedido.getView_fazenda_proprietario()));
            msg += "<br>" + "Cultura: " + (pedido.getView_cultura_nome() == null ? "" : html(pedido.getView_cultura_nome()));
            // The extra fields are headed "Campos adicionais:" and placed at the end, after all
            // the pedido's own data.
            if (lancamentos != null) {
                msg += getLogCampos("Campos adicionais:", lancamentos);

            }
            log.setLog(msg);
            dao.includeObject(log, "log");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Approve, unapprove and cancel write only a one-line message with the pedido's text form; no
     * values are copied into these entries.
     */
    public static void pedido_aprovar(Pedido pedido, String usuario, DAO_LAB dao) {
        try {
            Log log = getLog(usuario, dao);
            log.setLink("pedido="+pedido.getId());
            log.setTipo(PEDIDO);
            String msg = "Pedido APROVADO = <strong>" + html(pedido.toString()) + "</strong>";
            log.setLog(msg);
            dao.includeObject(log, "log");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void pedido_desaprovar(Pedido pedido, String usuario, DAO_LAB dao) {
        try {
            Log log = getLog(usuario, dao);
            log.setLink("pedido="+pedido.getId());
            log.setTipo(PEDIDO);
            String msg = "Pedido DESAPROVADO = <strong>" + html(pedido.toString()) + "</strong>";
            log.setLog(msg);
            dao.includeObject(log, "log");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void pedido_cancelar(Pedido pedido, String usuario, DAO_LAB dao) {
        try {
            Log log = getLog(usuario, dao);
            log.setLink("pedido="+pedido.getId());
            log.setTipo(PEDIDO);
            String msg = "Pedido CANCELADO = <strong>" + html(pedido.toString()) + "</strong>";
            log.setLog(msg);
            dao.includeObject(log, "log");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A shorter snapshot than pedido_alterar, with only analysis, convênio, amostra counts and
     * money values. The counting rule is the same: an amostra with a cancelamento is counted as
     * cancelled.
     */
    public static void pedido_atualiza_valor(Pedido pedido, List<Amostra> amostras, String usuario, DAO_LAB dao) {
        try {
            Log log = getLog(usuario, dao);
            log.setLink("pedido="+pedido.getId());
            log.setTipo(PEDIDO);
            String msg = "";
            msg += "<strong> " + "Pedido " + html(pedido.toString()) + " alterado!" + " </strong>";
            msg += "<br>" + "Análise: " + html(pedido.getView_analise_nome());
            msg += "<br>" + "Convênio: " + html(pedido.getView_convenio_nome());

            int numAmostras = 0;
            int numAmostrasCanceladas = 0;
            for (Amostra am : amostras) {
                if (am.getCancelamento() == null) {
                    numAmostras++;
                } else {
                    numAmostrasCanceladas++;
                }
            }

            msg += "<br>" + "Nº de amostras: " + numAmostras;
            msg += "<br>" + "Nº de amostras canceladas: " + numAmostrasCanceladas;
            msg += "<br>" + "Frete: " + CampoMoeda.floatToMoeda(pedido.getFrete());
            msg += " | " + "Desconto: " + CampoMoeda.floatToMoeda(pedido.getDesconto());
            msg += " | " + "Bruto: " + CampoMoeda.floatToMoeda(pedido.getValorbruto());
            msg += " | " + "Total: " + CampoMoeda.floatToMoeda(pedido.getValor());
            log.setLog(msg);
            dao.includeObject(log, "log");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the new convênio together with the recalculated freight, discount, gross and total
     * values, so the effect of the change on price is on record.
     */
    public static void pedido_alterar_convenio(Pedido pedido, String usuario, DAO_LAB dao) {
        try {
            Log log = getLog(usuario, dao);
            log.setLink("pedido="+pedido.getId());
            log.setTipo(PEDIDO);
            String msg = "";
            msg += "<strong> " + "Pedido " + html(pedido.toString()) + " convênio alterado!" + " </strong>";
            msg += "<br>" + "Convênio: " + html(pedido.getView_convenio_nome());

            msg += "<br>" + "Frete: " + CampoMoeda.floatToMoeda(pedido.getFrete());
            msg += " | " + "Desconto: " + CampoMoeda.floatToMoeda(pedido.getDesconto());
            msg += " | " + "Valor Bruto: " + CampoMoeda.floatToMoeda(pedido.getValorbruto());
            msg += " | " + "Valor Total: " + CampoMoeda.floatToMoeda(pedido.getValor());
            log.setLog(msg);
            dao.includeObject(log, "log");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records two people: usuario as the Log's owner and the admin's login in the message. A null
     * admin throws inside the try, and nothing is logged.
     */
    public static void pedido_desbloquear_edicao(Pedido pedido, String usuario, DAO_LAB dao, Usuario admin) {
        try {
            Log log = getLog(usuario, dao);
            log.setLink("pedido="+pedido.getId());
            log.setTipo(FATURA);
            String msg = "Pedido DESBLOQUEADO para edição = <strong>" + html(pedido.toString()) + "</strong>";
            msg += "<br>" + "Aprovação do Administrador: <strong>" + html(admin.getLogin()) + "</strong>";
            log.setLog(msg);
            dao.includeObject(log, "log");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike amostra_alterar, the value is appended raw, without CampoMoeda formatting.
     * Description, depth and plot go through html and print "null" when absent.
     */
    public static void amostra_incluir(Amostra amostra, String usuario, DAO_LAB dao) {
        try {
            Log log = getLog(usuario, dao);
            log.setLink("amostra="+amostra.getId());
            log.setTipo(AMOSTRA);
            String msg = "";
            msg += "<strong> " + "Amostra " + html(amostra.toString()) + " incluída!" + " </strong>";
            msg += "<br>" + "Análise: " + html(amostra.getView_analise_nome());
            msg += "<br>" + "Tipo de análise: " + html(amostra.getView_tipo_analise());
            msg += "<br>" + "Valor: " + amostra.getValor();
            msg += "<br>" + "Descrição: " + html(amostra.getDescricao());
            msg += "<br>" + "Profundidade: " + html(amostra.getView_profundidade_nome());
            msg += "<br>" + "Talhão: " + html(amostra.getView_talhao_nome());

            log.setLog(msg);
            dao.includeObject(log, "log");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only amostras whose isEditado flag is set produce an entry. If none is flagged,
     * includeObjects is still called, with an empty list.
     */
    public static void amostras_alterar(List<Amostra> amostras, String usuario, DAO_LAB dao) {
        try {
            List<Object> logs = new ArrayList<>();
            for (Amostra amostra : amostras) {
                if (amostra.isEditado()) {
                    Log log = getLog(usuario, dao);
                    log.setLink("amostra="+amostra.getId());
                    log.setTipo(AMOSTRA);
                    String msg = "";
                    msg += "<strong> " + "Amostra " + html(amostra.toString()) + " alterada!" + " </strong>";

                    msg += "<br>" + "Análise: " + html(amostra.getView_analise_nome());
                    msg += "<br>" + "Tipo de análise: " + html(amostra.getView_tipo_analise());
                    msg += "<br>" + "Valor: " + amostra.getValor();
                    msg += "<br>" + "Descrição: " + html(amostra.getDescricao());
                    msg += "<br>" + "Profundidade: " + html(amostra.getView_profundidade_nome());
                    msg += "<br>" + "Talhão: " + html(amostra.getView_talhao_nome());
                    // The extra fields come from each amostra's own list and are added only when
                    // that list is non-null.
                    List<CampoLancamentoAnaliseParametro> lancamentos = amostra.getCamposLancamentoAnaliseParametro();
                    if (lancamentos != null) {
                        msg += getLogCampos("Campos complementares:", lancamentos);

                    }
                    log.setLog(msg);
                    logs.add(log);
                }
            }
            dao.includeObjects(logs, "log");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same metodoParametros and analiseParametros lists are searched for every amostra. A
     * result with no matching parameter throws inside getLogCamposSupervisao and drops the whole
     * batch.
     */
    public static void amostras_aprovar(List<Amostra> amostras, List<MetodoParametro> metodoParametros, List<AnaliseParametro> analiseParametros, String usuario, DAO_LAB dao) {
        try {
            List<Object> logs = new ArrayList<>();
            for (Amostra amostra : amostras) {
                Log log = getLog(usuario, dao);
                log.setLink("amostra="+amostra.getId());
                log.setTipo(AMOSTRA);
                String msg = "";
                msg += "<strong> " + "Amostra " + html(amostra.toString()) + " aprovada na supervisão!" + " </strong>";

                msg += getLogCamposSupervisao(amostra, metodoParametros, analiseParametros);
                log.setLog(msg);
                logs.add(log);
            }
            dao.includeObjects(logs, "log");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One short entry per amostra with only its text form; no results are copied.
     */
    public static void amostras_desaprovar(List<Amostra> amostras, String usuario, DAO_LAB dao) {
        try {
            List<Object> logs = new ArrayList<>();
            for (Amostra amostra : amostras) {
                Log log = getLog(usuario, dao);
                log.setLink("amostra="+amostra.getId());
                log.setTipo(AMOSTRA);
                String msg = "";
                msg += "<strong> " + "Amostra " + html(amostra.toString()) + " desaprovada na supervisão!" + " </strong>";
                log.setLog(msg);
                logs.add(log);
            }
            dao.includeObjects(logs, "log");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs edited reading fields, one entry per group of fields that share the same view_filtro
     * and view_filtro_id. The amostras behind those ids are loaded in one query so each entry can
     * name its amostra.
     */
    public static void amostra_leitura_alterar(List<CampoLancamentoAnaliseParametro> leituras, String usuario, DAO_LAB dao) {
        try {
            List<Object> logs = new ArrayList<>();
            Log log;
            List<CampoLancamentoAnaliseParametro> campos_logs = new ArrayList<>();
            List<Long> amostras_id = new ArrayList<>();
            // Keeps only fields marked isEditado and collects their filtro ids without repeats.
            // The check uses List.contains, so ids 5, 5, 9 give [5, 9].
            for (CampoLancamentoAnaliseParametro campo : leituras) {
                if (campo.isEditado()) {
                    campos_logs.add(campo);
                    if(!amostras_id.contains(campo.getView_filtro_id())){
                        amostras_id.add(campo.getView_filtro_id());
                    }
                }
            }
            // Returns early when nothing was edited, so no query with an empty filter is sent and
            // no log ids are used up.
            if(campos_logs.isEmpty()){
                return;
            }
            String query = "view_amostra";
            String or = "or=(";
            // The comma is added only once the string has grown past its opening "or=(". Ids 5 and
            // 9 therefore give "view_amostra?or=(id.eq.5,id.eq.9)".
            for (Long amostra : amostras_id) {
                or += or.equals("or=(") ? "" : ",";
                or += "id.eq." + amostra;

            }
            or += ")";
            query += "?" + or;
            List<Amostra> amostras = Arrays.asList(dao.listObject(Amostra[].class, query));
            // Agrupa os campos editados por filtro e id da amostra
            Map<String,List<CampoLancamentoAnaliseParametro>> agrupados = campos_logs.stream().collect(Collectors.groupingBy(item -> item.getView_filtro() + "-" + item.getView_filtro_id()));
            // The map from groupingBy has no guaranteed order, so the entries and their sequence
            // ids do not follow amostra order.
            for (Map.Entry<String,List<CampoLancamentoAnaliseParametro>> entry : agrupados.entrySet()) {
                String chave = entry.getKey();
                List<CampoLancamentoAnaliseParametro> grupo = entry.getValue();
                
                // Scans every loaded amostra without stopping, so the last one that passes the
                // comparison wins. If none passes, amostra stays null, the next toString call
                // throws, and no entry of this call is saved.
                Amostra amostra = null;
                for(Amostra am: amostras){
                    if(am.getId() == grupo.get(0).getView_filtro_id()){
                        amostra = am;
                    }
                }
                log = getLog(usuario, dao);
                // The link uses the grouping key itself, so filtro F and id 5 give
                // "amostra_leitura=F-5".
                log.setLink("amostra_leitura="+chave);
                log.setTipo(AMOSTRA_LEITURA);
                // For a control amostra (amostracontrole set), the control's name is added in
                // parentheses after an asterisk inside the bold text.
                String msg = "Amostra LEITURAS ALTERADAS = <strong>" + html(amostra.toString()) + (amostra.getAmostracontrole() == null ? "</strong>" : "*("+html(amostra.getView_amostracontrole_nome()) + ")</strong>");
                msg += getLogCampos("Campos:", grupo);
                log.setLog(msg);
                logs.add(log);
            }
            dao.includeObjects(logs, "log");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The acting user appears in the message as well as in the Log owner field. Optional text
     * fields (country, type, city, convênio) print empty when null, while CPF/CNPJ and e-mail
     * print "null".
     */
    public static void pessoa_alterar(Pessoa pessoa, String usuario, DAO_LAB dao) {
        try {
            Log log = getLog(usuario, dao);
            log.setLink("pessoa="+pessoa.getId());
            log.setTipo(PESSOA);
            String msg = "Pessoa ALTERADA = <strong>'" + html(usuario) + "'</strong> alterou <strong>'" + html(pessoa.getNome()) + "'</strong>";
            msg += " | " + "Pais: " + (pessoa.getPais() == null ? "" : html(pessoa.getPais()));
            msg += " | " + "Tipo pessoa: " + (pessoa.getTipo() == null ? "" : html(pessoa.getTipo()));
            msg += " | " + "CPF/CNJP: " + html(pessoa.getView_pessoa_cpf_cnpj());
            msg += " | " + "E-Mail: " + html(pessoa.getEmail());
            msg += " | " + "Cidade: " + (pessoa.getView_cidade_nome() == null ? "" : html(pessoa.getView_cidade_nome()));
            msg += " | " + "Convênio: " + (pessoa.getView_convenio_nome() == null ? "" : html(pessoa.getView_convenio_nome()));
            // Each boolean flag is shown as "Sim" or "Não" so the entry reads without the field
            // meanings.
            msg += " | " + "Bloqueado: " + (pessoa.isBloqueado() ? "Sim" : "Não");
            msg += " | " + "Tipo fornecedor: " + (pessoa.isFornecedor() ? "Sim" : "Não");
            msg += " | " + "Tipo cliente: " + (pessoa.isCliente() ? "Sim" : "Não");
            msg += " | " + "Tipo cobrança: " + (pessoa.isCobranca() ? "Sim" : "Não");
            msg += " | " + "Enviar E-Mail: " + (pessoa.isEnviaremail() ? "Sim" : "Não");
            msg += " | " + "DataCeres Padrão: " + (pessoa.isDataceres_padrao() ? "Sim" : "Não");

            log.setLog(msg);
            dao.includeObject(log, "log");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The message is built by the caller and stored exactly as given, without passing through
     * html, so any markup in it is kept.
     */
    public static void pacotepreco_excluir(PacotePreco pacotePreco, String msg, String usuario, DAO_LAB dao) {
        try {
            Log log = getLog(usuario, dao);
            log.setLink("pacotepreco="+pacotePreco.getId());
            log.setTipo(CONFIG_ANALISE);

            log.setLog(msg);
            dao.includeObject(log, "log");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same fields as pessoa_alterar. The pessoa must already hold its database id, because the
     * link is built from getId.
     */
    public static void pessoa_incluir(Pessoa pessoa, String usuario, DAO_LAB dao) {
        try {
            Log log = getLog(usuario, dao);
            log.setLink("pessoa="+pessoa.getId());
            log.setTipo(PESSOA);
            String msg = "Pessoa INCLUÍDA = <strong>'" + html(usuario) + "'</strong> incluíu <strong>'" + html(pessoa.getNome()) + "'</strong>";
            msg += " | " + "Pais: " + (pessoa.getPais() == null ? "" : html(pessoa.getPais()));
            msg += " | " + "Tipo pessoa: " + (pessoa.getTipo() == null ? "" : html(pessoa.getTipo()));
            msg += " | " + "CPF/CNJP: " + html(pessoa.getView_pessoa_cpf_cnpj());
            msg += " | " + "E-Mail: " + html(pessoa.getEmail());
            msg += " | " + "Cidade: " + (pessoa.getView_cidade_nome() == null ? "" : html(pessoa.getView_cidade_nome()));
            msg += " | " + "Convênio: " + (pessoa.getView_convenio_nome() == null ? "" : html(pessoa.getView_convenio_nome()));
            msg += " | " + "Bloqueado: " + (pessoa.isBloqueado() ? "Sim" : "Não");
            msg += " | " + "Tipo fornecedor: " + (pessoa.isFornecedor() ? "Sim" : "Não");
            msg += " | " + "Tipo cliente: " + (pessoa.isCliente() ? "Sim" : "Não");
            msg += " | " + "Tipo cobrança: " + (pessoa.isCobranca() ? "Sim" : "Não");
            msg += " | " + "Enviar E-Mail: " + (pessoa.isEnviaremail() ? "Sim" : "Não");
            msg += " | " + "DataCeres Padrão: " + (pessoa.isDataceres_padrao() ? "Sim" : "Não");

            log.setLog(msg);
            dao.includeObject(log, "log");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two identities appear: usuario as the actor and the admin's login on the "Usuário" line. The
     * value is printed raw, without currency formatting.
     */
    public static void faturaCaixaMovimento_excluir(FaturaCaixaMovimento movimento, String usuario, Usuario admin, DAO_LAB dao) {
        try {
            Log log = getLog(usuario, dao);
            log.setLink("faturacaixamovimento="+movimento.getId());
            log.setTipo(CAIXA_MOVIMENTO_EXCLUIDO);
            String msg = "CaixaMovimento EXCLUÍDO = <strong>'" + html(usuario) + "'</strong> excluíu <strong>'" + html(movimento.getDescricao()) + "'</strong> :";
            msg += "<br> " + "Valor: " + movimento.getValor();
            msg += "<br> " + "Caixa: " + html(movimento.getView_faturacaixatipo_nome());
            msg += "<br> " + "Usuário: " + html(admin.getLogin());
            // The fatura line is added only when the movement belongs to a fatura, that is, when
            // view_fatura_id is non-null.
            if (movimento.getView_fatura_id() != null) {
                msg += "<br> " + "Fatura: " + html(movimento.getView_fatura_numero_ano());
            }
            log.setLog(msg);
            dao.includeObject(log, "log");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every optional text field is null-checked here, so missing description, depth or plot print
     * empty. The value is currency-formatted, unlike in amostra_incluir.
     */
    public static void amostra_alterar(Amostra amostra, String usuario, DAO_LAB dao) {
        try {
            Log log = getLog(usuario, dao);
            log.setLink("amostra="+amostra.getId());
            log.setTipo(AMOSTRA);
            String msg = "Amostra ALTERADA = <strong>" + html(amostra.toString()) + "</strong>";
            msg += " | " + "Análise: " + html(amostra.getView_analise_nome());
            msg += "<br>" + "Tipo Análise: " + html(amostra.getView_tipo_analise());
            msg += "<br>" + "Valor: " + CampoMoeda.floatToMoeda(amostra.getValor());
            msg += "<br>" + "Descrição: " + (amostra.getDescricao() == null ? "" : html(amostra.getDescricao()));
            msg += "<br>" + "Profundidade: " + (amostra.getView_profundidade_nome() == null ? "" : html(amostra.getView_profundidade_nome()));
            msg += "<br>" + "Talhão: " + (amostra.getView_talhao_nome() == null ? "" : html(amostra.getView_talhao_nome()));

            log.setLog(msg);
            dao.includeObject(log, "log");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records only the amostra's text form and its analysis name.
     */
    public static void amostra_cancelar(Amostra amostra, String usuario, DAO_LAB dao) {
        try {
            Log log = getLog(usuario, dao);
            log.setLink("amostra="+amostra.getId());
            log.setTipo(AMOSTRA);
            String msg = "Amostra CANCELADA = <strong>" + html(amostra.toString()) + "</strong>";
            msg += " | " + "Análise: " + html(amostra.getView_analise_nome());

            log.setLog(msg);
            dao.includeObject(log, "log");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the given amostras from view_amostra and writes one entry per amostra, each ending
     * with the same list of methods. The logged values are those held in the database, not those
     * of the objects passed in.
     */
    public static void amostra_tipo_analise(List<Amostra> amostras, List<Metodo> metodos, String usuario, DAO_LAB dao) {
        try {
            String query = "view_amostra";
            // Returns before building the filter; an empty list would otherwise produce the filter
            // "or=()".
            if (amostras.isEmpty()) {
                return;
            }
            String or = "or=(";
            for (Amostra amostra : amostras) {
                or += or.equals("or=(") ? "" : ",";
                or += "id.eq." + amostra.getId();

            }
            or += ")";
            query += "?" + or;
            // Ordering by id makes the entries, and the sequence ids they take, follow ascending
            // amostra id. The reloaded list replaces the parameter from here on.
            query += "&order=id";
            amostras = Arrays.asList(dao.listObject(Amostra[].class, query));
            // The method list is built once and shared by every entry. An empty metodos list gives
            // "<br>Métodos:<ul></ul>".
            String log_metodos = "<br>Métodos:<ul>";
            for (Metodo metodo : metodos) {
                log_metodos += " <li>" + html(metodo.getView_determinacao_nome()) + " | " + html(metodo.getDescricao()) + "</li>";
            }
            log_metodos += "</ul>";
            List<Object> logs = new ArrayList<>();
            for (Amostra amostra : amostras) {
                Log log = getLog(usuario, dao);
                log.setLink("amostra="+amostra.getId());
                log.setTipo(AMOSTRA);
                String msg = "Amostra TIPO DE ANÁLISE ALTERADA = <strong>" + html(amostra.toString()) + "</strong>";
                msg += " | " + "Análise: " + html(amostra.getView_analise_nome());
                msg += "<br>" + "Tipo Análise: " + html(amostra.getView_tipo_analise());

                msg += "<br>" + "Valor: " + CampoMoeda.floatToMoeda(amostra.getValor());
                msg += log_metodos;
                log.setLog(msg);
                logs.add(log);
            }
            dao.includeObjects(logs, "log");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The date goes through CampoData.dataToString; a null description prints empty.
     */
    public static void rotina_incluir(Rotina rotina, String usuario, DAO_LAB dao) {
        try {
            Log log = getLog(usuario, dao);
            log.setLink("rotina="+rotina.getId());
            log.setTipo(ROTINA);
            String msg = "Rotina INCLUIDA = <strong>" + html(rotina.toString()) + "</strong>";
            msg += " | " + "Análise: " + html(rotina.getView_analise_nome());
            msg += "<br>" + "Data: " + CampoData.dataToString(rotina.getRotina_data());
            msg += "<br>" + "Descrição: " + (rotina.getDescricao() != null ? html(rotina.getDescricao()) : "");
            log.setLog(msg);
            dao.includeObject(log, "log");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the rotina's items by rotina id and passes them to loadResumo before building the
     * message, because the summary written below is filled by that call.
     */
    public static void rotina_gerar(Rotina rotina, String usuario, DAO_LAB dao) {
        try {
            List<RotinaItem> ris = Arrays.asList(dao.listObject(RotinaItem[].class, "view_rotinaitem?rotina=eq." + rotina.getId()));
            rotina.loadResumo(dao, ris);
            Log log = getLog(usuario, dao);
            log.setLink("rotina="+rotina.getId());
            log.setTipo(ROTINA);

            String msg = "Rotina GERADA = <strong>" + html(rotina.toString()) + "</strong>";
            msg += " | " + "Análise: " + html(rotina.getView_analise_nome());
            msg += "<br>" + "Descrição: " + (rotina.getDescricao() != null ? html(rotina.getDescricao()) : "");
            // Escapes the summary first and only then turns newlines into <br>. In the reverse
            // order, the inserted tags would themselves be escaped and show as text.
            msg += "<hr>" + html(rotina.getResumo()).replace("\n", "<br>") + "<hr>";

            log.setLog(msg);

            // The rotina entry is saved before the item entries. rotinaitem_incluir has its own
            // try/catch, so a failure there leaves the rotina entry in place.
            dao.includeObject(log, "log");
            rotinaitem_incluir(ris, usuario, dao);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One ROTINA_METODO entry per item, all saved in one call at the end. A missing default
     * analyst prints empty.
     */
    public static void rotinaitem_incluir(List<RotinaItem> ris, String usuario, DAO_LAB dao) {
        try {
            Log log;
            List<Object> logs = new ArrayList<>();
            for (RotinaItem rotina_item : ris) {
                log = getLog(usuario, dao);
                log.setLink("rotinaitem="+rotina_item.getId());
                log.setTipo(ROTINA_METODO);
                String msg = "Método da Rotina  INCLUIDO = <strong>" + html(rotina_item.toString()) + "</strong>";
                msg += " | " + "Análise: " + html(rotina_item.getView_analise_nome());
                msg += "<br>" + "Analista padrão: " + (rotina_item.getView_analista_padrao() == null ? "" : html(rotina_item.getView_analista_padrao()));
                msg += "<br>" + "Data: " + CampoData.dataToString(rotina_item.getData());
                log.setLog(msg);
                logs.add(log);
            }
            dao.includeObjects(logs, "log");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passing a null lancamentos list is allowed, because getLogCampos returns an empty string for
     * it.
     */
    public static void rotinaitem_alterar(RotinaItem rotina_item, String usuario, List<CampoLancamentoAnaliseParametro> lancamentos, DAO_LAB dao) {
        try {
            Log log = getLog(usuario, dao);
            log.setLink("rotinaitem="+rotina_item.getId());
            log.setTipo(ROTINA_METODO);
            String msg = "Método da Rotina  ALTERADO = <strong>" + html(rotina_item.toString()) + "</strong>";
            msg += " | " + "Análise: " + html(rotina_item.getView_analise_nome());
            msg += "<br>" + "Analista: " + (rotina_item.getAnalista() == null ? "" : html(rotina_item.getAnalista()));
            msg += "<br>" + "Data: " + CampoData.dataToString(rotina_item.getData());
            msg += getLogCampos("Campos complementares:", lancamentos);

            log.setLog(msg);
            dao.includeObject(log, "log");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The item entry is saved first. The rotina is then reloaded, and a second, ROTINA-tagged
     * entry is written only if the rotina now has an approval date, which marks it as fully
     * approved.
     */
    public static void rotinaitem_aprovar(RotinaItem rotina_item, String usuario, DAO_LAB dao) {
        try {
            Log log = getLog(usuario, dao);
            log.setLink("rotinaitem="+rotina_item.getId());
            log.setTipo(ROTINA_METODO);
            String msg = "Método da Rotina APROVADO = <strong>" + html(rotina_item.toString()) + "</strong>";
            log.setLog(msg);
            dao.includeObject(log, "log");

            // If reloading fails, the item entry is already stored and only the rotina entry is
            // lost.
            Rotina rotina = Rotina.carregaRotina(rotina_item.getRotina(), dao);
            if (rotina != null && rotina.getData_aprovacao() != null) {
                Log log_rotina = getLog(usuario, dao);
                log_rotina.setLink("rotina="+rotina.getId());
                log_rotina.setTipo(ROTINA);
                String msg_rotina = "Rotina APROVADA = <strong>" + html(rotina_item.toString()) + "</strong>";
                msg_rotina += "<br>" + "Todos os métodos foram aprovados.";
                log_rotina.setLog(msg_rotina);
                dao.includeObject(log_rotina, "log");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After the item entry, the rotina is reloaded, and a ROTINA entry is written whenever it has
     * no approval date. This also happens when the rotina was unapproved before this call.
     */
    public static void rotinaitem_desaprovar(RotinaItem rotina_item, String usuario, DAO_LAB dao) {
        try {
            Log log = getLog(usuario, dao);
            log.setLink("rotinaitem="+rotina_item.getId());
            log.setTipo(ROTINA_METODO);
            String msg = "Método da Rotina DESAPROVADO = <strong>" + html(rotina_item.toString()) + "</strong>";
            log.setLog(msg);
            dao.includeObject(log, "log");

            Rotina rotina = Rotina.carregaRotina(rotina_item.getRotina(), dao);
            if (rotina != null && rotina.getData_aprovacao() == null) {
                Log log_rotina = getLog(usuario, dao);
                log_rotina.setLink("rotina="+rotina.getId());
                log_rotina.setTipo(ROTINA);
                String msg_rotina = "Rotina DESAPROVADA = <strong>" + html(rotina_item.toString()) + "</strong>";
                msg_rotina += "<br>" + "Método foi desaprovado: " + html(rotina_item.getView_metodo_nome());
                log_rotina.setLog(msg_rotina);
                dao.includeObject(log_rotina, "log");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records only the fatura's text form; the values appear in later change entries.
     */
    public static void fatura_incluir(Fatura fatura, String usuario, DAO_LAB dao) {
        try {
            Log log = getLog(usuario, dao);
            log.setLink("fatura="+fatura.getId());
            log.setTipo(FATURA);
            String msg = "Fatura INCLUÍDA = <strong>" + html(fatura.toString()) + "</strong>";

            log.setLog(msg);
            dao.includeObject(log, "log");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The admin's login is shown as the approver. A null admin throws inside the try, and nothing
     * is saved.
     */
    public static void fatura_cancelar(Fatura fatura, String usuario, DAO_LAB dao, Usuario admin) {
        try {
            Log log = getLog(usuario, dao);
            log.setLink("fatura="+fatura.getId());
            log.setTipo(FATURA);
            String msg = "Fatura CANCELADA = <strong>" + html(fatura.toString()) + "</strong>";
            msg += "<br>" + "Aprovação do Administrador: <strong>" + html(admin.getLogin()) + "</strong>";
            log.setLog(msg);
            dao.includeObject(log, "log");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the fatura's money values and dates, but pedidos and parcelas only as counts. A null
     * list prints "0", and the count line ends with a colon without a listing.
     */
    public static void fatura_alterar(Fatura fatura, String usuario, List<Pedido> pedidos, List<FaturaParcela> parcelas, DAO_LAB dao) {
        try {
            Log log = getLog(usuario, dao);
            log.setLink("fatura="+fatura.getId());
            log.setTipo(FATURA);
            String msg = "Fatura ALTERADA = <strong>" + html(fatura.toString()) + "</strong>";
            msg += "<br>" + "Valores: " + "Bruto: " + CampoMoeda.floatToMoeda(fatura.getValorbruto());
            msg += " | " + "Desconto: " + CampoMoeda.floatToMoeda(fatura.getDesconto());
            msg += " | " + "Líquido: " + CampoMoeda.floatToMoeda(fatura.getValorliquido());
            msg += " | " + "Saldo devedor: " + CampoMoeda.floatToMoeda(fatura.getSaldodevedor());
            msg += " | " + "Valor pago: " + CampoMoeda.floatToMoeda(fatura.getValorpago());
            msg += "<br>" + "Datas: " + "Emissão: " + CampoData.dataToString(fatura.getData());
            msg += " | " + "Data pagamento: " + CampoData.dataToString(fatura.getDatapagamento());
            msg += "<br>" + "Observações: " + (fatura.getObservacao() == null ? "" : html(fatura.getObservacao()));
            msg += "<br>" + "Pedido(s) " + (pedidos != null ? pedidos.size() : "0") + ":";
            msg += "<br>" + "Parcelas(s) " + (parcelas != null ? parcelas.size() : "0") + ":";

            log.setLog(msg);
            dao.includeObject(log, "log");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same header as fatura_alterar, followed by a block per pedido and per aditivo, each
     * closed by <hr>.
     */
    public static void fatura_alterar_pedidos(Fatura fatura, String usuario, List<Pedido> pedidos, List<Pedido_aditivo> aditivos, DAO_LAB dao) {
        try {
            Log log = getLog(usuario, dao);
            log.setLink("fatura="+fatura.getId());
            log.setTipo(FATURA);
            String msg = "Fatura PEDIDOS ALTERADOS = <strong>" + html(fatura.toString()) + "</strong>";
            msg += "<br>" + "Valores: " + "Bruto: " + CampoMoeda.floatToMoeda(fatura.getValorbruto());
            msg += " | " + "Desconto: " + CampoMoeda.floatToMoeda(fatura.getDesconto());
            msg += " | " + "Líquido: " + CampoMoeda.floatToMoeda(fatura.getValorliquido());
            msg += " | " + "Saldo devedor: " + CampoMoeda.floatToMoeda(fatura.getSaldodevedor());
            msg += " | " + "Valor pago: " + CampoMoeda.floatToMoeda(fatura.getValorpago());
            msg += "<br>" + "Datas: " + "Emissão: " + CampoData.dataToString(fatura.getData());
            msg += " | " + "Data pagamento: " + CampoData.dataToString(fatura.getDatapagamento());
            msg += "<br>" + "Observações: " + (fatura.getObservacao() == null ? "" : html(fatura.getObservacao()));
            msg += "<br>" + "Pedido(s) " + (pedidos != null ? pedidos.size() : "0") + ":";
            if (pedidos != null) {
                for (Pedido pedido : pedidos) {
                    msg += "<br>" + "Pedido: " + html(pedido.toString());
                    msg += " | " + "Análise: " + html(pedido.getView_analise_nome());
                    msg += " | " + "Cliente: " + html(pedido.getView_cliente_nome());
                    msg += "<br>" + "Convênio: " + html(pedido.getView_convenio_nome());
                    msg += "<br>" + "Frete: " + CampoMoeda.floatToMoeda(pedido.getFrete());
                    msg += " | " + "Desconto: " + CampoMoeda.floatToMoeda(pedido.getDesconto());
                    msg += " | " + "Valor Bruto: " + CampoMoeda.floatToMoeda(pedido.getValorbruto());
                    msg += " | " + "Valor Total: " + CampoMoeda.floatToMoeda(pedido.getValor());
                    // Farm and owner are not null-checked here, so a pedido without a farm prints
                    // "null", unlike in pedido_alterar.
                    msg += "<br>" + "Propriedade: " + html(pedido.getView_fazenda_nome());
                    msg += " | " + "Proprietário: " + html(pedido.getView_fazenda_proprietario());
                    msg += "<hr>";
                }

            }
            msg += "<br>" + "Aditivos(s) " + (aditivos != null ? aditivos.size() : "0") + ":";
            if (aditivos != null) {
                for (Pedido_aditivo pedido : aditivos) {
                    msg += "<br>" + "Aditivo: " + html(pedido.toString());
                    msg += " | " + "Análise: " + html(pedido.getView_analise_nome());
                    msg += " | " + "Cliente: " + html(pedido.getView_cliente_nome());
                    msg += "<br>" + "Convênio: " + html(pedido.getView_convenio_nome());
                    msg += " | " + "Valor Total: " + CampoMoeda.floatToMoeda(pedido.getValor());
                    msg += "<br>" + "Propriedade: " + html(pedido.getView_fazenda_nome());
                    msg += " | " + "Proprietário: " + html(pedido.getView_fazenda_proprietario());
                    msg += "<hr>";
                }

            }

            log.setLog(msg);
            dao.includeObject(log, "log");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the fatura header and then one line group per parcela, with due date, payment date,
     * values and boleto data.
     */
    public static void fatura_alterar_parcelas(Fatura fatura, String usuario, List<FaturaParcela> parcelas, DAO_LAB dao) {
        try {
            Log log = getLog(usuario, dao);
            log.setLink("fatura="+fatura.getId());
            log.setTipo(FATURA);
            String msg = "Fatura PARCELAS ALTERADAS = <strong>" + html(fatura.toString()) + "</strong>";
            msg += "<br>" + "Valores: " + "Bruto: " + CampoMoeda.floatToMoeda(fatura.getValorbruto());
            msg += " | " + "Desconto: " + CampoMoeda.floatToMoeda(fatura.getDesconto());
            msg += " | " + "Líquido: " + CampoMoeda.floatToMoeda(fatura.getValorliquido());
            msg += " | " + "Saldo devedor: " + CampoMoeda.floatToMoeda(fatura.getSaldodevedor());
            msg += " | " + "Valor pago: " + CampoMoeda.floatToMoeda(fatura.getValorpago());
            msg += "<br>" + "Datas: " + "Emissão: " + CampoData.dataToString(fatura.getData());
            msg += " | " + "Data pagamento: " + CampoData.dataToString(fatura.getDatapagamento());
            msg += "<br>" + "Observações: " + (fatura.getObservacao() == null ? "" : html(fatura.getObservacao()));
            msg += "<br>" + "Parcelas(s) " + (parcelas != null ? parcelas.size() : "0") + ":";
            if (parcelas != null) {
                for (FaturaParcela parcela : parcelas) {
                    // Each parcela starts right after the preceding ":" or "<hr>", with no <br>.
                    // Boleto config and id print empty when null.
                    msg += "Parcela " + parcela.getNumeroparcela();
                    msg += " | " + "Vencimento: " + CampoData.dataToString(parcela.getDatavencimento());
                    msg += " | " + "Pagamento: " + CampoData.dataToString(parcela.getDatapagamento());
                    msg += " | " + "Valor: " + CampoMoeda.floatToMoeda(parcela.getValor());
                    msg += " | " + "Valor pago: " + CampoMoeda.floatToMoeda(parcela.getValor_pgt());
                    msg += "<br>" + "Boleto : " + (parcela.getView_boletoconfig_api() == null ? "" : html(parcela.getView_boletoconfig_api()));
                    msg += " | " + "ID: " + (parcela.getBoletoid() == null ? "" : html(parcela.getBoletoid()));
                    msg += "<hr>";
                }

            }
            log.setLog(msg);
            dao.includeObject(log, "log");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the fatura summary together with a text log from an integration, placed between <hr>
     * rules.
     */
    public static void fatura_add_log_api(Fatura fatura, String usuario, List<Pedido> pedidos, List<FaturaParcela> parcelas, DAO_LAB dao, String log_api) {
        try {
            Log log = getLog(usuario, dao);
            log.setLink("fatura="+fatura.getId());
            log.setTipo(FATURA);
            String msg = "Fatura LOG INTEGAÇÕES (API) = <strong>" + html(fatura.toString()) + "</strong>";
            msg += "<br>" + "Valores: " + "Bruto: " + CampoMoeda.floatToMoeda(fatura.getValorbruto());
            msg += " | " + "Desconto: " + CampoMoeda.floatToMoeda(fatura.getDesconto());
            msg += " | " + "Líquido: " + CampoMoeda.floatToMoeda(fatura.getValorliquido());
            msg += " | " + "Saldo devedor: " + CampoMoeda.floatToMoeda(fatura.getSaldodevedor());
            msg += " | " + "Valor pago: " + CampoMoeda.floatToMoeda(fatura.getValorpago());
            msg += "<br>" + "Datas: " + "Emissão: " + CampoData.dataToString(fatura.getData());
            msg += " | " + "Data pagamento: " + CampoData.dataToString(fatura.getDatapagamento());
            msg += "<br>" + "Observações: " + (fatura.getObservacao() == null ? "" : html(fatura.getObservacao()));
            msg += "<br>" + "Pedido(s) " + (pedidos != null ? pedidos.size() : "0") + ":";
            msg += "<br>" + "Parcelas(s) " + (parcelas != null ? parcelas.size() : "0") + ":";
            msg += "<hr>";
            // The integration text is appended without html, so any markup it contains is kept in
            // the stored message.
            msg += "LOG:<br>" + log_api;
            msg += "<hr>";

            log.setLog(msg);
            dao.includeObject(log, "log");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creation and validity dates go through CampoData.dataToString; a null observation prints
     * empty.
     */
    public static void solucao_incluir(Solucao solucao, String usuario, DAO_LAB dao) {
        try {
            Log log = getLog(usuario, dao);
            log.setLink("solucao="+solucao.getId());
            log.setTipo(SOLUCAO);
            String msg = "Solução INCLUÍDA = <strong>" + html(solucao.toString()) + "</strong>";
            msg += "<br>" + "Tipo: " + html(solucao.getView_solucaotipo_descricao());
            msg += "<br>" + "Criação: " + CampoData.dataToString(solucao.getCriacao());
            msg += "<br>" + "Validade: " + CampoData.dataToString(solucao.getValidade());
            msg += "<br>" + "Observasções: " + (solucao.getObservacao() == null ? "" : html(solucao.getObservacao()));

            log.setLog(msg);
            dao.includeObject(log, "log");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds situation and end date to the inclusion fields. The launched values are listed under
     * their own heading, and nothing is added when that list is null or empty.
     */
    public static void solucao_alterar(Solucao solucao, List<CampoLancamentoAnaliseParametro> lancamentos, String usuario, DAO_LAB dao) {
        try {
            Log log = getLog(usuario, dao);
            log.setLink("solucao="+solucao.getId());
            log.setTipo(SOLUCAO);
            String msg = "Solução ALTERADA = <strong>" + html(solucao.toString()) + "</strong>";
            msg += "<br>" + "Tipo: " + html(solucao.getView_solucaotipo_descricao());
            msg += "<br>" + "Criação: " + CampoData.dataToString(solucao.getCriacao());
            msg += "<br>" + "Validade: " + CampoData.dataToString(solucao.getValidade());
            msg += "<br>" + "Situação: " + html(solucao.getSituacao());
            msg += "<br>" + "Término: " + CampoData.dataToString(solucao.getTermino());
            msg += "<br>" + "Observasções: " + (solucao.getObservacao() == null ? "" : html(solucao.getObservacao()));
            msg += getLogCampos("Lançamentos da Solução:", lancamentos);

            log.setLog(msg);
            dao.includeObject(log, "log");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts the value with String.valueOf, so null becomes the text "null", then replaces the
     * five HTML-special characters. For example, a<b & 'c' becomes a&lt;b &amp; &#39;c&#39;. Every
     * message builder calls this for values from the data, so stored entries can be shown as HTML
     * without those values adding markup.
     */
    private static String html(Object valor) {
        String texto = String.valueOf(valor);
        StringBuilder sb = new StringBuilder(texto.length());
        for (char c : texto.toCharArray()) {
            switch (c) {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Returns an empty string for a null or empty list, so callers can append the result without
     * checking. Otherwise each entry becomes "name: <strong>value</strong>", joined by <br> and
     * framed by the title and <hr> rules. Two entries, pH 5.2 and an empty one, give "<br>T<hr>pH:
     * <strong>5.2</strong><br>K: <hr>". The title is not escaped.
     */
    private static String getLogCampos(String titulo_lancamentos, List<CampoLancamentoAnaliseParametro> lancamentos) {
        String saida = "";
        if (lancamentos == null) {
            return "";
        }
        for (CampoLancamentoAnaliseParametro lancamento : lancamentos) {
            saida += saida.equals("") ? "" : "<br>";
            // A null value leaves just "name: " with no bold part; the name passes through html
            // and shows "null" when absent.
            saida += html(lancamento.getView_parametro_nome()) + ": " + (lancamento.getValor() != null ? "<strong>" + html(lancamento.getValor()) + "</strong>" : "");
        }
        return saida.equals("") ? "" : "<br>" + titulo_lancamentos + "<hr>" + saida + "<hr>";
    }

    /**
     * Lists an amostra's supervision fields, with plain results under "Resultados" and relation
     * fields under "Relações". Each value is read through amostra.getValorCampoSupervisao.
     */
    private static String getLogCamposSupervisao(Amostra amostra, List<MetodoParametro> metodoParametros, List<AnaliseParametro> analiseParametros) {
        String saida = "<hr>Resultados:";
        List<CampoSupervisao> lancamentos = amostra.getCamposSupervisao();
        // Only a null field list yields an empty string. Since saida starts with the "Resultados"
        // header, a non-null list, even an empty one, always returns text ending with <hr>.
        if (lancamentos == null) {
            return "";
        }
        List<CampoSupervisao> valores = new ArrayList<>();
        List<CampoSupervisao> relacoes = new ArrayList<>();
        // A field flagged as a relation goes to relacoes even if it is also a result. Fields with
        // neither flag are left out.
        for (CampoSupervisao lancamento : lancamentos) {
            if (lancamento.isRelacao()) {
                relacoes.add(lancamento);
            } else if (lancamento.isResultado()) {
                valores.add(lancamento);
            }
        }

        for (CampoSupervisao lancamento : valores) {
            MetodoParametro mp = null;
            // Linear search by campoconfiguracao id, compared as long values. If no parameter
            // matches, mp stays null and the label call throws, which makes amostras_aprovar drop
            // its whole batch.
            for (MetodoParametro tmp : metodoParametros) {
                if (tmp.getCampoconfiguracao().longValue() == lancamento.getCampoconfiguracao().longValue()) {
                    mp = tmp;
                    break;
                }
            }
            saida += "<br>";
            saida += html(mp.label()) + ": <strong>" + html(amostra.getValorCampoSupervisao(lancamento.getCampoconfiguracao())) + "</strong>";
        }
        // The relations heading is added only when at least one relation field exists. Relations
        // are matched against analiseParametros and labelled with toString, while results use the
        // MetodoParametro label.
        if (!relacoes.isEmpty()) {
            saida += "<hr>Relações:";
            for (CampoSupervisao lancamento : relacoes) {
                AnaliseParametro ap = null;
                for (AnaliseParametro tmp : analiseParametros) {
                    if (tmp.getCampoconfiguracao().longValue() == lancamento.getCampoconfiguracao().longValue()) {
                        ap = tmp;
                        break;
                    }
                }
                saida += "<br>" + html(ap.toString()) + ": <strong>" + html(amostra.getValorCampoSupervisao(lancamento.getCampoconfiguracao())) + "</strong>";
            }
        }

        return saida.equals("") ? "" : saida + "<hr>";
    }

}
