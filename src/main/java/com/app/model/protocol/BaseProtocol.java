/*
 * Base of all reply types, which Gson fills from the keys error and error_reason; a reply without
 * error parses as 0 and so counts as success.
 */
package com.app.model.protocol;

/** The head of every server reply: error 0 is success, otherwise error_reason says why. */
public class BaseProtocol {
	private int error;
	private String error_reason;

	public enum Error {
		/**
		 * Callers compare `getError()` with `getValue()`; for example, `ErrorNone.getValue()` is
		 * 0.
		 */
		ErrorNone(0), ErrorGeneral(-1), ErrorForbidden(-2);

		private final int value;

		Error(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	public int getError() {
		return error;
	}

	public String getError_reason() {
		return error_reason;
	}
}
