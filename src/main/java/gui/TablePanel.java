/*
 * Shows a list of calls as a table with one row per call, in list order. The constructor hands the
 * list to the inner MyTableModel, which copies each call's fields into a fixed Object grid once,
 * so later changes to the list do not appear. The table sits in a scroll pane that fills this
 * panel and allows multiple interval selection with an orange highlight.
 */
package gui;

import com.Call;
import com.Parameters;

import java.awt.Color;
import java.awt.GridLayout;
import java.util.LinkedList;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

public class TablePanel extends JPanel implements GUIDefinitions {
    
    private static final long serialVersionUID = 1L;

    private JTable table;
    
    public TablePanel(LinkedList<Call> calls) {
        // GridLayout(1, 0) gives one row with as many columns as needed, so the single scroll pane
        // fills the panel.
        super(new GridLayout(1, 0));
        
        table = new JTable(new MyTableModel(calls));
        table.setFillsViewportHeight(true);
        table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        table.setSelectionBackground(new Color(255,140,60));
        
        // set views size for scenario column
        // Column 0 holds the 1-based row number, so it is capped at 30 px wide.
        TableColumn col = table.getColumnModel().getColumn(0);
        col.setMaxWidth(30);
        
        // Create the scroll pane and add the table to it.
        JScrollPane scrollPane = new JScrollPane(table);
        
        // Add the scroll pane to this panel.
        add(scrollPane);
    }
    
    class MyTableModel extends AbstractTableModel {
        private static final long serialVersionUID = 1L;
        private String[] columnNames = {
                "",
                "Starting Time",
                "Direction",
                "Originator",
                "Destination",
                "Ending Time" };
        private Object[][] data;

        public MyTableModel(LinkedList<Call> calls) {
            int callsSize = calls.size();
            // One row per call and six columns, matching columnNames.
            data = new Object[callsSize][6];

            for (int row = 0; row < callsSize; row++) {
                Call activeCall = calls.get(row);
                // scenario idx
                data[row][0] = (row+1);
                // starting time
                data[row][1] = Parameters.getDate(activeCall.getStartTime());
                // direction
                data[row][2] = activeCall.getDirection();
                // originator
                data[row][3] = activeCall.getOriginator();
                // destination
                data[row][4] = activeCall.getDestination();
                // ending time
                if(activeCall.getEndTime() != 0) {
                    // An end time of 0 is shown as an empty cell instead of a formatted date.
                    data[row][5] = Parameters.getDate(activeCall.getEndTime());
                } else {
                    data[row][5] = "";
                }
            }
        }

        public int getColumnCount() {
            return columnNames.length;
        }

        public int getRowCount() {
            return data.length;
        }

        public String getColumnName(int col) {
            return columnNames[col];
        }

        public Object getValueAt(int row, int col) {
            return data[row][col];
        }

        /*
         * JTable uses this method to determine the default renderer/ editor for each cell.
         */
        public Class getColumnClass(int c) {
            // The class comes from the first row's cell, so column 0 reports Integer and gets
            // JTable's number renderer, while other columns take whatever type the first call
            // produced.
            return getValueAt(0, c).getClass();
        }

        /**
         * isCellEditable is not overridden, so the table never edits cells itself; data changes
         * only when code calls this, and the event makes the table repaint that cell.
         */
        public void setValueAt(Object value, int row, int col) {
            data[row][col] = value;
            fireTableCellUpdated(row, col);
        }
        
    }
}
