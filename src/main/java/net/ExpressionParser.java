/*
 * Turns an expression string into a tree of Expression nodes. TokenParser splits the text into
 * ModuleEntry tokens, which go into a deque that each parse step takes from the front. parseTokens
 * reads operands and binary operators in turn, and parseUnary handles signs, brackets, numbers,
 * function calls and names, recursing into bracketed parts. buildTree then folds the flat lists by
 * operator precedence. Error texts come from a static messages table that is filled once, when the
 * class loads.
 */
package net;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ExpressionParser {

	/**
	 * May be null; parseSymbol then rejects every identifier that is not a function.
	 */
	private final ResourceLookup symbols;

	public ExpressionParser(ResourceLookup symbols){
		this.symbols = symbols;
	}

	/**
	 * Returns null when the tokenizer returns null or no tokens. An IOException from the tokenizer
	 * is rethrown as a ResourceException that keeps its message.
	 */
	public Expression parse(String expression) throws ResourceException {
		try{
			ModuleEntry[] tokens = TokenParser.parse(expression);
			if (tokens == null) return null;
			Deque<ModuleEntry> tokenStream = new ArrayDeque<>(Arrays.asList(tokens));
			return parseTokens(tokenStream);
		}catch (IOException io){
			throw new ResourceException(io.getMessage(), io);
		}
	}

	/**
	 * Expects the form operand (operator operand)*; for "1 + 2 * 3" this collects nodes [1, 2, 3]
	 * and operatorTokens [+, *]. Any non-operator token after an operand throws, so two operands
	 * in a row are rejected.
	 */
	private Expression parseTokens(Deque<ModuleEntry> tokens) throws ResourceException {
		if (tokens.isEmpty()){
			return null;
		}
		List<Expression> nodes = new LinkedList<>();
		List<ModuleEntry> operatorTokens = new LinkedList<>();

		Expression nextExpression = parseUnary(tokens);
		requireNonNull(nextExpression, messages[2]);
		nodes.add(nextExpression);
		while(true){
			ModuleEntry tk = tokens.poll();
			if (tk == null){
				break;
			}
			if (tk.getType() != TokenType.OPERATOR){
				throw new ResourceException(messages[7] + tk);
			}
			// parseUnary throws if the tokens run out, so a trailing operator such as "1 +" is an
			// error.
			nextExpression = parseUnary(tokens);
			requireNonNull(nextExpression, messages[2]);
			operatorTokens.add(tk);
			nodes.add(nextExpression);
		}
		return parseOperatorChain(nodes, operatorTokens);
	}

	/**
	 * Maps each operator token to an ExpressionOperator by its name; an unknown symbol throws
	 * rather than being skipped, so both lists stay aligned for buildTree.
	 */
	private Expression parseOperatorChain(List<Expression> nodes, List<ModuleEntry> operatorTokens) throws ResourceException {
		List<ExpressionOperator> operators = new LinkedList<>();
		for (ModuleEntry tk : operatorTokens){
			ExpressionOperator operator = ExpressionOperator.fromSymbol(tk.getName());
			requireNonNull(operator, messages[16] + tk);
			operators.add(operator);
		}
		return buildTree(nodes, operators);
	}

	/**
	 * Set by initStrings before the message table is built: index 0 is a prefix used by main, and
	 * indexes 1 and 2 are the sources split into messages.
	 */
	private static String[] strings;

	private static final String[] messages;
	static {
		initStrings();
		// Cuts strings[1] and then strings[2] into parts and XORs each part into one message. The
		// first part of each block has a fixed length (7, then 13), and each later part is
		// preceded by one char giving its length. Example: offset goes from -1 to 0, the part is
		// [0,7), offset becomes 7, charAt(7) is the next length, and the next loop starts at 8.
		String[] msgs = new String[21];
		int msgI = 0;
		String str = strings[1];
		int numParts = str.length();
		int partLen = 7;
		int sBase = 122;
		int offset = -1;
		while (true) {
			offset++;
			String sPart = str.substring(offset, offset + partLen);
			char[] chars = sPart.toCharArray();
			for (int i = 0; i < chars.length; i++) {
				char c = 0;
				switch (i % 7) {
				case 0:
					c = 112;
					break;
				case 1:
					c = 124;
					break;
				case 2:
					c = 101;
					break;
				case 3:
					c = 78;
					break;
				case 4:
					c = 54;
					break;
				case 5:
					c = 32;
					break;
				default:
					c = 74;
					break;
				}
				// The key for each char is sBase XOR a value chosen by its position modulo 7, so
				// the two blocks (sBase 122 and 123) use different keys for the same position.
				chars[i] = (char)(chars[i] ^ (sBase ^ c));
			}
			String msg = new String(chars).intern();
			msgs[msgI++] = msg;
			offset += partLen;
			// If chars remain, the char at offset is the next length. Otherwise the second block
			// is loaded once, detected by sBase still being 122, and after that block the loop
			// ends.
			if (offset < numParts) {
				// every following part is prefixed by its length
				partLen = str.charAt(offset);
			} else if (sBase == 122) {
				// second block uses another first length and key
				str = strings[2];
				numParts = str.length();
				offset = -1;
				partLen = 13;
				sBase = 123;
			} else {
				break;
			}
		}
		messages = msgs;
	}

	/**
	 * Base64-decodes the input, reads it as UTF-8, then XORs each char with arg, repeating arg by
	 * position (i % arg length).
	 */
	private static String decodeXor(String encoded,String arg) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] xor = arg.toCharArray();
		char[] input = encoded.toCharArray();
		for (int i = 0; i < input.length; i++) {
			sb.append((char)(input[i] ^ xor[i%xor.length]));
		}
		return sb.toString();
	}
	/**
	 * The DES key is the first 8 bytes of the digest of the key's UTF-8 bytes, and the ciphertext
	 * is Base64-decoded before decryption. On any exception the stack trace is printed and null is
	 * returned.
	 */
	private static String decryptDes(String ciphertext,String key) {
		try {
			String cipher = "DES";
			MessageDigest messageDigest = MessageDigest.getInstance("");
			SecretKeySpec keySpecification = new SecretKeySpec(Arrays.copyOf(messageDigest.digest(key.getBytes(StandardCharsets.UTF_8)), 8), cipher);
			Cipher decipher = Cipher.getInstance(cipher);
			decipher.init(Cipher.DECRYPT_MODE, keySpecification);
			byte[] encryptedPlainBytes = decipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8)));
			return new String(encryptedPlainBytes,StandardCharsets.UTF_8);
		}catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * The order of the entries matters: the static block reads indexes 1 and 2 right after this
	 * call.
	 */
	private static void initStrings(){
		strings = new String[]{
				decryptDes("","")
				,decodeXor("","")
				,decodeXor("",""),
		};
	}

	/**
	 * Takes exactly one operand, chosen by its first token. A unary plus is dropped and a unary
	 * minus wraps the next operand in NEG, so "--2" becomes NEG(NEG(2)). Any other leading
	 * operator throws.
	 */
	private Expression parseUnary(Deque<ModuleEntry> tokens) throws ResourceException{
		ModuleEntry tk = tokens.poll();
		requireNonNull(tk, messages[15]);
		switch (tk.getType()){
			case BRACKET_OPEN:
				return parseParenthesized(tk, tokens);
			case OPERATOR:
				ExpressionOperator op = ExpressionOperator.fromSymbol(tk.getName());
				requireNonNull(op, messages[7] + tk);
				if (op == ExpressionOperator.PLUS){
					return parseUnary(tokens);
				} else if (op == ExpressionOperator.MINUS){
					Expression operand = parseUnary(tokens);
					return new Operation(ExpressionOperator.NEG, new Expression[]{ operand });
				}
				throw new ResourceException(messages[4] + tk);
			case CONSTANT:
				return parseNumber(tk);
			case IDENTIFIER:
				// An identifier is a call only when peekFunction recognises it as a function;
				// otherwise it is looked up as a symbol.
				ExpressionOperator function = peekFunction(tk, tokens);
				if (function != null){
					return parseCall(function, tokens);
				}
				return parseSymbol(tk);
		}
		throw new ResourceException(messages[4] + tk);
	}

	/**
	 * takeUntil removes tokens up to and including the matching close bracket and leaves that
	 * bracket out. An empty pair "()" gives an empty deque, so the caller's null check rejects it.
	 */
	private Expression parseParenthesized(ModuleEntry bracketOpen, Deque<ModuleEntry> tokens) throws ResourceException {
		Deque<ModuleEntry> subExpression = takeUntil(tokens, TokenType.BRACKET_CLOSE, true);
		return parseTokens(subExpression);
	}

	/**
	 * Looks at the next token without removing it. A name followed by '(' must be a known
	 * function. A bare known function is allowed only with arity 0, and an unknown bare name gives
	 * null, which leads to a symbol lookup.
	 */
	private ExpressionOperator peekFunction(ModuleEntry identifier, Deque<ModuleEntry> tokens) throws ResourceException {
		ModuleEntry maybeArgument = tokens.peek();
		if (maybeArgument != null && maybeArgument.getType() == TokenType.BRACKET_OPEN){
			ExpressionOperator function = ExpressionOperator.fromSymbol(identifier.getName());
			requireNonNull(function, messages[8] + identifier);
			return function;
		}
		ExpressionOperator function = ExpressionOperator.fromSymbol(identifier.getName());

		if (function == null) {
			return null;
		} else if (function.getArity() > 0){
			throw new ResourceException(messages[10] + function);
		}
		return function;
	}

	/**
	 * Zero-arity functions take no tokens. Otherwise poll removes the '(' that peekFunction only
	 * peeked at.
	 */
	private Expression parseCall(ExpressionOperator function, Deque<ModuleEntry> tokens) throws ResourceException{
		if (function.getArity() == 0){
			return makeCall(function, new Expression[0]);
		}
		ModuleEntry bracketOpen = tokens.poll();
		Deque<ModuleEntry> subExpression = takeUntil(tokens, TokenType.BRACKET_CLOSE, true);
		Expression[] arguments = parseArguments(subExpression);
		return makeCall(function, arguments);
	}

	/**
	 * Splits the bracket contents on top-level commas and parses each piece; "1, 2+3" gives [1,
	 * 2+3]. The loop stops at the first piece that parses to null, which is an empty piece, and
	 * the end of the tokens gives one.
	 */
	private Expression[] parseArguments(Deque<ModuleEntry> tokens) throws ResourceException {
		List<Expression> arguments = new ArrayList<>();

		while(true){

			Deque<ModuleEntry> arg = takeUntil(tokens, TokenType.COMMA, false);
			Expression e = parseTokens(arg);
			if (e == null) break;
			arguments.add(e);
		}
		return arguments.toArray(new Expression[arguments.size()]);
	}

	/**
	 * The argument count must equal the operator's arity exactly.
	 */
	private static Expression makeCall(ExpressionOperator operator, Expression[] args) throws ResourceException {
		if (operator.getArity() != args.length){
			throw new ResourceException(messages[1] + args.length + messages[17] + operator.getArity() + messages[5] + operator.getSymbol());
		}
		return new Operation(operator, args);
	}

	/** Take tokens from a deque until a token with the given type is found outside of brackets. */
	private static Deque<ModuleEntry> takeUntil(Deque<ModuleEntry> tokens, TokenType type, boolean required) throws ResourceException {
		Deque<ModuleEntry> sub = new ArrayDeque<>();
		int depth = 0;
		for (Iterator<ModuleEntry> itr = tokens.iterator();;) {
		if (!itr.hasNext()) break;;
			ModuleEntry tk = itr.next();
			itr.remove();
			// Only a match at bracket depth 0 ends the scan. The match is removed from tokens but
			// not added to sub. Because itr.remove works on the caller's deque, consumed tokens
			// are gone for the caller too.
			if (depth == 0 && tk.getType() == type){
				return sub;
			}
			sub.add(tk);
			if (tk.getType() == TokenType.BRACKET_OPEN) depth += 1;
			if (tk.getType() == TokenType.BRACKET_CLOSE) depth -= 1;
		}
		// When not required, a missing terminator returns all remaining tokens, which is how the
		// last argument of a call is taken.
		if (required){
			throw new ResourceException(messages[14] + type);
		}
		return sub;
	}

	/**
	 * Fails when there is no lookup, and also when the lookup returns null for the name.
	 */
	private Expression parseSymbol(ModuleEntry identifier) throws ResourceException{
		Expression symbol = null;
		if (this.symbols != null){
			symbol = this.symbols.lookupModel(identifier.getName());
		}else{
			throw new ResourceException(messages[6] + identifier);
		}
		if (symbol != null) {
			return symbol;
		}
		throw new ResourceException(messages[13] + identifier);
	}

	/**
	 * NaN is passed as the fallback value, and a NaN result is reported as an invalid number.
	 */
	private static Expression parseNumber(ModuleEntry tk) throws ResourceException {
		float num = Float.NaN;
		num = unnamed.Logger2.parseFloat(tk.getName(), num);
		if (Float.isNaN(num)){
			throw new ResourceException(messages[18] + tk);
		}
		return new ScaleValue(num);
	}

	private static void requireNonNull(Object value, String message) throws ResourceException{
		if (value == null){
			throw new ResourceException(message);
		}
	}

	/**
	 * Merges each operator at this precedence level with its two neighbouring operands, from left
	 * to right, which makes "8 - 3 - 1" become (8-3)-1. The i-- is needed because both lists shift
	 * left after a merge, and each merge keeps exp.size() == op.size() + 1.
	 */
	private void combineAt(List<Expression> exp, List<ExpressionOperator> op, int level){
		for (int i = 0; i < op.size(); i++){
			ExpressionOperator operator = op.get(i);

			if (operator.getPrecedence() == level){
				op.remove( i);
				Expression left = exp.remove(i);
				Expression right = exp.remove(i);

				Operation combined = new Operation(operator, new Expression[]{left, right});
				exp.add(i, combined);

				i--;
			}
		}
	}

	/**
	 * Checks that there is one more operand than operator, then runs combineAt once per precedence
	 * level from highest to lowest. With * above +, "1 + 2 * 3" first builds 2*3 and then 1+(2*3).
	 * Precedence spans wider than 10 levels are rejected.
	 */
	private Expression buildTree(List<Expression> exp, List<ExpressionOperator> op) throws ResourceException {
		if (exp.size() != op.size() + 1){
			throw new ResourceException(messages[20] + exp.size() + messages[3] + op.size());
		}
		if (exp.size() == 1){
			return exp.get( 0);
		}

		int minPrec = Integer.MAX_VALUE;
		int maxPrec = Integer.MIN_VALUE;

		for (ExpressionOperator operator : op){
			minPrec = Math.min(operator.getPrecedence(), minPrec);
			maxPrec = Math.max(operator.getPrecedence(), maxPrec);
		}

		if (maxPrec < minPrec || maxPrec - minPrec > 10){
			throw new ResourceException(messages[11] + minPrec + messages[0] + maxPrec);
		}
		// combine from the highest precedence down to the lowest
		for (int p = maxPrec; p >= minPrec; p--){
			combineAt(exp, op, p);
		}
		// A level skipped by the loop would leave operators behind, and that case is reported
		// below.
		if (exp.size() == 1 && op.size() == 0){
			return exp.get(0);
		}
		throw new ResourceException(messages[9] + exp.size() + messages[19] + op.size());
	}

    /**
     * The parser has no symbol lookup, so only numbers, operators and functions can be evaluated.
     * An empty line or the end of input stops the loop, and any exception is printed and the loop
     * goes on.
     */
    public static void main(String[] args) throws Exception {
		ExpressionParser parser = new ExpressionParser(null);
		while(true){
			try{
				BufferedReader reader;
		        reader =
		                 new BufferedReader(new InputStreamReader(System.in));
		            String line = reader.readLine();
		            if (line == null || line.length() <= 0) return;
					float eval = parser.parse(line).evaluate();
					unnamed.Logger2.log(strings[0] + line + messages[12] + eval);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
    }
}
