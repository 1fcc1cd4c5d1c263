/*
 * Extends the date field to dates with hours and minutes, replacing the mask and using the
 * dd/MM/yyyy HH:mm pattern for checking, reading and writing. The superclass constructor runs
 * first, so its F1 and focus listeners stay attached alongside the ones added here. The superclass
 * focus listener's call to validar reaches the override in this class.
 */
package gardelia.utils;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.text.AbstractDocument;
import javax.swing.text.MaskFormatter;

public class CampoDataHora extends CampoData {

    public CampoDataHora() {
        try {
            // The superclass constructor has already installed the date-only mask. Its document
            // filter is removed just below, before this longer mask is installed.
            MaskFormatter mask = new MaskFormatter("##/##/#### ##:##");
            ((AbstractDocument) getDocument()).setDocumentFilter(null);
            mask.install(this);
            this.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent e) {
                    // Unlike the superclass handler, this one does not check whether the field is
                    // enabled or editable; it fills in the current date and time.
                    if (e.getKeyCode() == KeyEvent.VK_F1) {
                        CampoDataHora.this.setText(CampoData.dataHoraToString(new Date()));
                    }
                }
            });
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Erro ao criar campo de data", "Atenção!", JOptionPane.ERROR_MESSAGE);
        }
        addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                if (!CampoDataHora.this.validar()) {
                    JOptionPane.showMessageDialog(null, "Campo Data preenchido de forma errada!", "Atenção!", JOptionPane.INFORMATION_MESSAGE);

                    ((JFormattedTextField) evt.getSource()).setText("");
                }
            }
        });
    }

    public boolean validar() {
        try {
            String data = getText().trim();
            // These are the trimmed forms of an empty field: "/  /" for the date-only mask and "/
            // /       :" for this mask. Both count as valid.
            if ((data.equals("/  /"))
                    || (data.equals(""))
                    || (data.equals("/  /       :"))) {
                return true;
            }
            SimpleDateFormat fData = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            setValor(fData.parse(data));
            // The same round-trip check as the superclass: "25/12/2024 24:30" rolls over to
            // 26/12/2024 00:30, formats differently from the input and fails.
            if (fData.format(getValor()).equals(data)) {
                return true;
            }
            return false;
        } catch (Exception e) {
        }
        return false;
    }

    public Date getValor() {
        try {
            String data = getText().trim();
            SimpleDateFormat fData = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            this.valor = fData.parse(data);
            return this.valor;
        } catch (Exception e) {
        }
        return null;
    }

    public void setValor(Date valor) {
        SimpleDateFormat fData = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        if (valor == null) {
            setText("");
        } else {
            setText(fData.format(valor));
        }
        this.valor = valor;
    }
}
