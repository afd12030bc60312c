package h3kv8;

import com.Call;
import com.Parameters;
import com.TaskNumber;
import com.Tracer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;

import q931.InformationElement;
import q931.Message;
import q931.MessageAnalyzer;
import q931.MessageHeader;
import q931.Q931Definitions;
import q931.Segment;
import q931.ies.CS0_CalledPartyNumber;
import q931.ies.CS0_CallingPartyNumber;

/**
 * Analyses the lines of a trace, one at a time, for the trace import and the online trace alike.
 * The records are VERSION, TIME, TASK and message lines, "<relative> <task> <octet> ...".
 */
public class LineAnalyzer implements Q931Definitions
{
	// Open calls and unfinished segmented messages, by task and call reference
	private HashMap<String, Call> openCalls = new HashMap<String, Call>();
	private HashMap<String, Segment> segments = new HashMap<String, Segment>();

	/**
	 * Analyses one line and returns the call that a SETUP on it opens, else null. Lines that can
	 * not be analysed are reported in the Tracer output with their number and skipped.
	 */
	public Call analyzeLine(String line, int lineNumber)
	{
		final String[] fields = line.trim().split("\\s+");
		Call call = null;
		try
		{
			if (fields[0].length() == 0)
				return null;
			else if (fields[0].equals("VERSION") && fields.length == 2)
				Parameters.setVersion(fields[1]);
			else if (fields[0].equals("TIME") && fields.length == 4)
				Parameters.setTimeRelation(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(fields[2] + " " + fields[3]).getTime(),
											Long.parseLong(fields[1]));
			else if (fields[0].equals("TASK") && fields.length == 3)
				Parameters.addTaskNumber(new TaskNumber(fields[2], fields[1]));
			else if (fields.length > 2)
			{
				final short[] data = new short[fields.length - 2];
				for (int i = 0; i < data.length; i++)
				{
					data[i] = Short.parseShort(fields[i + 2], 16);
					if (data[i] < 0 || data[i] > 0xFF)
						throw new NumberFormatException(fields[i + 2]);
				}
				call = analyzeMessage(Long.parseLong(fields[0]), Integer.parseInt(fields[1]), data, lineNumber);
			}
			else
				throw new IllegalArgumentException();
		}
		catch (ParseException | RuntimeException e)
		{
			Tracer.appendOutput("Line " + lineNumber + ": unknown record, skipped\n");
		}
		return call;
	}

	private Call analyzeMessage(long time, int task, short[] data, int lineNumber)
	{
		MessageAnalyzer analyzer = new MessageAnalyzer(data);
		if (analyzer.getResult() != MESSAGE_CHECK_OK)
		{
			Tracer.appendOutput("Line " + lineNumber + ": message error " + analyzer.getResult() + ", skipped\n");
			return null;
		}
		Message message = analyzer.getMessage();
		MessageHeader header = message.getMessageHeader();
		// The call reference without its flag, which tells only the side that sent the message
		final String key = task + ":" + (header.getCallReference()
										& (header.getCRLength() == 2 ? MASC_CR_2BYTE : MASC_CR_1BYTE));

		if (header.getMessageType() == SEGMENT)
		{
			Segment segment = segments.get(key);
			if (segment == null)
			{
				segment = new Segment(header, message.getIEArray());
				segments.put(key, segment);
			}
			else
				segment.appendData(message.getIEArray());

			if (!MessageAnalyzer.isLastSegmentFast(message))
				return null;
			segments.remove(key);
			return analyzeMessage(time, task, segment.convertToDataArray(), lineNumber);
		}

		switch (header.getMessageType())
		{
		case SETUP:
			final CS0_CalledPartyNumber calledNumber = new CS0_CalledPartyNumber();
			final InformationElement calledIE = findIE(message, calledNumber.getIEIdentifier());
			final String called = calledIE != null && calledNumber.checkIE(calledIE) ? calledNumber.getDigitsString() : null;
			final CS0_CallingPartyNumber callingNumber = new CS0_CallingPartyNumber();
			final InformationElement callingIE = findIE(message, callingNumber.getIEIdentifier());
			final String calling = callingIE != null && callingNumber.checkIE(callingIE) ? callingNumber.getDigitsString() : null;
			final Integer calledTask = getTaskForNumber(called);
			final Call call;
			// A task above the highest subscriber port is a trunk.
			if (task <= Parameters.getMaxTLNPort() && calledTask != null)
				call = new Call(time, "Internal", "Task: " + task, "Task: " + calledTask);
			else
				call = new Call(time, task > Parameters.getMaxTLNPort() ? "Incoming" : "Outgoing",
								calling != null ? calling : Parameters.getNumberForTask(task), called != null ? called : "");
			openCalls.put(key, call);
			return call;
		case DISCONNECT:
		case RELEASE:
		case RELEASE_COMPLETE:
			// Only the first clearing message ends the call.
			final Call cleared = openCalls.remove(key);
			if (cleared != null)
				cleared.setEndTime(time);
			break;
		default:
			break;
		}
		return null;
	}

	/**
	 * The first element with this identifier in codeset 0, else null.
	 */
	private InformationElement findIE(Message message, short identifier)
	{
		for (int i = 0; i < message.getNumberOfIEs(); i++)
		{
			final InformationElement ie = message.getIE(i);
			if (ie.getCodeset() == CODESET_0 && ie.getIdentifier() == identifier)
				return ie;
		}
		return null;
	}

	/**
	 * The task whose number is this one in the TASK records, else null.
	 */
	private Integer getTaskForNumber(String number)
	{
		for (TaskNumber taskNumber : Parameters.getTaskNum())
		{
			if (taskNumber.getNumber().equals(number))
				return taskNumber.getTask();
		}
		return null;
	}
}
