package gui;

import com.Call;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.LinkedList;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

/**
 * Finds the calls whose originator or destination contains the digits typed and lists them in a
 * table. The number field takes digits only, through DigitKeyAdapter.
 */
public class SearchDialog extends JDialog implements ActionListener, GUIDefinitions {
    private static final long serialVersionUID = 4L;
    private ImageIcon image = null;
    // GUI items
    private JPanel contentPane;
    private JPanel northPanel = new JPanel(new FlowLayout());
    private JLabel numberLabel = new JLabel("Number");
    private JTextField numberTextField = new JTextField(15);
    private JButton searchButton = new JButton("Search");
    private JPanel resultPanel = new JPanel(new BorderLayout());
    // variables
    private LinkedList<Call> calls = null;
    private String textBeforeKey = "";

    public SearchDialog(LinkedList<Call> calls) {
        this.calls = calls;
        try {
            setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            jbInit();
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    private void jbInit() {
        this.setTitle("Search");
        image = new ImageIcon(SearchDialog.class.getResource("scenarioAnalyzer.png"));
        this.setIconImage(image.getImage());
        // get the content pane and set layout
        contentPane = (JPanel)this.getContentPane();
        contentPane.setLayout(new BorderLayout());
        // number field and search button
        numberTextField.addKeyListener(new DigitKeyAdapter(this));
        searchButton.addActionListener(this);
        northPanel.add(numberLabel);
        northPanel.add(numberTextField);
        northPanel.add(searchButton);
        contentPane.add(northPanel, BorderLayout.NORTH);
        // the found calls are shown here
        resultPanel.setPreferredSize(new Dimension(600, 250));
        contentPane.add(resultPanel, BorderLayout.CENTER);
        // key listener for escape button
        Action dispose = new AbstractAction() {
            private static final long serialVersionUID = 1L;
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        };
        KeyStroke escape = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
        contentPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escape, "released");
        contentPane.getActionMap().put("released", dispose);
    }

    /**
     * Called by DigitKeyAdapter when a key that is not allowed is pressed: keeps the text from
     * before the key.
     */
    public void ignoreKeyPressed() {
        textBeforeKey = numberTextField.getText();
    }

    /**
     * Called by DigitKeyAdapter when that key is released: puts the kept text back.
     */
    public void keyReleased() {
        numberTextField.setText(textBeforeKey);
    }

    public void actionPerformed(ActionEvent actionEvent) {
        if(actionEvent.getSource() == searchButton) {
            String digits = numberTextField.getText();
            LinkedList<Call> found = new LinkedList<Call>();
            if(calls != null) {
                for(Call call : calls) {
                    if(call.getOriginator().contains(digits) || call.getDestination().contains(digits))
                        found.add(call);
                }
            }
            resultPanel.removeAll();
            if(found.size() > 0)
                resultPanel.add(new TablePanel(found));
            resultPanel.revalidate();
            resultPanel.repaint();
            if(found.size() == 0)
                MainFrame.showGeneralDialog(DLG_INFO_TYPE, DLG_NO_MATCH_FOUND);
        }
    }
}
