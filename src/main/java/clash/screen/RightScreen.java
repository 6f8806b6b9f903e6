/*
 * Builds a side panel with a header row, a town hall level row with minus and plus buttons, and
 * one row per village building holding a command button, its type, a current/maximum count and a
 * range checkbox. The constructor sizes every per-row array from the village's building list, so
 * row i, control.getCommands().get(i) and village.getBuildings().get(i) all refer to the same
 * building. All widgets share one GridBagConstraints object, and each placement sets gridx and
 * gridy explicitly. refresh re-reads the counters and level from the village and recolours the
 * rows, and is called again after the level changes.
 */
package clash.screen;

import clash.Control;
import clash.Village;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class RightScreen extends JPanel{

	private static final long serialVersionUID = 1L;
	private Village village;
	private Control control;
	private JButton button[];
	private JButton increaseThLevel,decreaseThLevel;
	private JTextField name[],counters[], indexes[];
	private JCheckBox range[];
	private JTextField level;
	/**
	 * Number of building rows, fixed at construction; the per-row arrays never grow, so later
	 * changes to the building list add no rows.
	 */
	private int nbuildings;
	
	/**
	 * Shared by every add call, so settings from an earlier placement, such as fill or weight,
	 * carry over to later ones unless reset.
	 */
	GridBagConstraints constraints; 
	int count = 0;
	
	public RightScreen(Village village, Control control){
		this.village=village;
		this.control=control;
		this.nbuildings=village.getBuildings().size();
		button = new JButton[nbuildings];
		name = new JTextField[nbuildings];
		counters = new JTextField[nbuildings];
		range=new JCheckBox[nbuildings];
	
		setLayout(new GridBagLayout());

		constraints = new GridBagConstraints();
		constraints.gridheight=1; 
		
		initIndexes();
		initTable();
		initLevel();
		this.setBackground(Color.WHITE);
		// Must run after initLevel, since refresh writes to the level field that initLevel
		// creates; it also replaces the counter text set in initTable with the count for the
		// current level.
		refresh();
	}

	private void initLevel(){
		level= new JTextField();
		decreaseThLevel = new JButton("-");
		increaseThLevel = new JButton("+");
		level.setFocusable(false);
		level.setEditable(false);
		level.setBackground(Color.WHITE);
		decreaseThLevel.setFocusable(false);
		increaseThLevel.setFocusable(false);
		
		// 0 selects the decrease branch and 1 the increase branch in THButtonListener.
		decreaseThLevel.addActionListener(new THButtonListener(0,village,control));
		increaseThLevel.addActionListener(new THButtonListener(1,village,control));
		
		level.setText("TownHall Level: "+village.getLevel());
		// Row 1 holds the level controls: minus in column 1, the level text spanning columns 2 and
		// 3, plus in column 4.
		constraints.fill=GridBagConstraints.BOTH;
		constraints.gridwidth=1;
		constraints.gridx=1;
		constraints.gridy=1;
		add(decreaseThLevel,constraints);
		constraints.fill=GridBagConstraints.BOTH;
		constraints.gridwidth=2;
		constraints.gridx=2;
		constraints.gridy=1;
		add(level,constraints);
		constraints.fill=GridBagConstraints.BOTH;
		constraints.gridwidth=1;
		constraints.gridx=4;
		constraints.gridy=1;
		add(increaseThLevel,constraints);
	}
	
	private void initIndexes(){
		indexes= new JTextField[4];
		for(int i = 0; i<4; i++){
			indexes[i]= new JTextField();
			indexes[i].setFocusable(false);
			indexes[i].setEditable(false);
			indexes[i].setBackground(Color.WHITE);
		}
		indexes[0].setText("Button");
		indexes[1].setText("Building");
		indexes[2].setText("Cur / Max");
		indexes[3].setText("Range?");
		constraints.gridwidth=1;
		constraints.gridx=1;
		constraints.gridy=2;
		constraints.fill=GridBagConstraints.BOTH;
		add(indexes[0], constraints);
		constraints.gridx=2;
		constraints.gridy=2;
		constraints.fill=GridBagConstraints.BOTH;
		add(indexes[1], constraints);
		constraints.gridx=3;
		constraints.gridy=2;
		constraints.fill=GridBagConstraints.BOTH;
		add(indexes[2], constraints);
		constraints.gridx=4;
		constraints.gridy=2;
		constraints.fill=GridBagConstraints.BOTH;
		add(indexes[3], constraints);
	}
	
	private void initTable(){
		// Row i sits at grid row i+3, below the level row (1) and the header row (2).
		for(int i = 0; i<nbuildings; i++){
			// The label comes from the command at the same index, so the commands list must hold
			// at least nbuildings entries.
			button[i]= new JButton(control.getCommands().get(i).toString());
			button[i].setFocusable(false);
			button[i].addActionListener(new ButtonListener(i,control));
			name[i]=new JTextField();
			name[i].setEditable(false);
			name[i].setText(village.getBuildings().get(i).getType());
			name[i].setFocusable(false);
			counters[i] = new JTextField();
			counters[i].setEditable(false);
			counters[i].setText(village.getCounter()[i]+"/"+village.getCounterMax()[i]);
			counters[i].setFocusable(false);
			int r = village.getBuildings().get(i).getRange();
			range[i]=new JCheckBox(Integer.toString(r));
			range[i].setFocusable(false);
			range[i].addItemListener(new RangeListener(i,control));
			// A building with range 0 has no range to show, so its checkbox cannot be toggled.
			if(r==0)
				range[i].setEnabled(false);
			
			
			constraints.fill = GridBagConstraints.BOTH;
			constraints.gridwidth=1;
			constraints.gridx=1;
			constraints.gridy = i+3;
			add(button[i],constraints);
			constraints.weightx=0;
			constraints.weighty=0;
			constraints.gridx=2;
			constraints.gridy = i+3;
			add(name[i],constraints);
			constraints.gridx=3;
			constraints.gridy = i+3;
			add(counters[i],constraints);
			constraints.gridx=4;
			constraints.gridy=i+3;
			add(range[i],constraints);
		}
	}
	
	public void refresh(){
		for(int i = 0; i<nbuildings; i++){
			// Colour by count against the cap for the current level: equal shows red, above shows
			// a darker red, below shows white; with a cap of 4, counts 4, 5 and 2 give red, dark
			// red and white.
			if(village.getCounter()[i]==village.getCounterMax()[i][village.getLevel()]){
				counters[i].setForeground(Color.WHITE);
				counters[i].setBackground(Color.RED);
				name[i].setForeground(Color.WHITE);
				name[i].setBackground(Color.RED);
			}
			else if(village.getCounter()[i]>village.getCounterMax()[i][village.getLevel()]){
				counters[i].setForeground(Color.WHITE);
				counters[i].setBackground(Color.RED.darker().darker());
				name[i].setForeground(Color.WHITE);
				name[i].setBackground(Color.RED.darker().darker());
			}
			else{
				counters[i].setForeground(Color.BLACK);
				counters[i].setBackground(Color.WHITE);
				name[i].setForeground(Color.BLACK);
				name[i].setBackground(Color.WHITE);
			}
			range[i].setBackground(Color.WHITE);
			counters[i].setText(village.getCounter()[i]+"/"+village.getCounterMax()[i][village.getLevel()]);
		}
		
		// -1 means no building is chosen; otherwise the chosen row turns green only while another
		// one can still be placed.
		int chosen = control.chosenToIndex();
		if(chosen!=-1)
			if(village.getCounter()[chosen]<village.getCounterMax()[chosen][village.getLevel()]){
				name[chosen].setBackground(Color.GREEN);
				counters[chosen].setBackground(Color.GREEN);
			}
		
		level.setText("TownHall Level: "+village.getLevel());
	}
	
	
}
