package nl.cyrator.logic.api.Exceptions;

public class InvalidApiSessionException extends Exception {
}
