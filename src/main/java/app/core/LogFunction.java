/*
 * Turns a script-level log call into one record for runtime.logger.g and always returns UNDEFINED.
 * With one argument, that value becomes the message at priority 3 with no tokens. With more
 * arguments, the first picks the priority, the second is the message and later ones become tokens.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The {@code log} function. */
public final class LogFunction extends NativeFunction {
  public final ServiceRuntime runtime;
  public final boolean verbose;
  public final boolean strict;

  @Override
  public ValueNode evaluate(final p1.g_2 scope, final List<ValueNode> arguments) {
    e.a_2.g("log", 1, arguments);
    if (arguments.size() == 1) {
      runtime.logger.g(
          3,
          scope.f(arguments.get(0)).asString(),
          Collections.emptyList(),
          verbose,
          strict);
      return ValueNode.UNDEFINED;
    }

    // The value from e.a_2.m maps as follows: 2 gives 4, 3 gives 1, 5 gives 5 and 6 gives 2; any
    // other value keeps the default 3.
    int priority = 3;
    switch (e.a_2.m(scope.f(arguments.get(0)).asNumber())) {
      case 2:
        priority = 4;
        break;
      case 3:
        priority = 1;
        break;
      case 5:
        priority = 5;
        break;
      case 6:
        priority = 2;
        break;
      default:
        break;
    }
    final String message = scope.f(arguments.get(1)).asString();
    List<String> tokens;
    if (arguments.size() == 2) {
      tokens = Collections.emptyList();
    } else {
      tokens = new ArrayList<>();
      // At most three tokens are kept: with six arguments the loop reads indices 2, 3 and 4 and
      // ignores index 5.
      for (int i = 2; i < Math.min(arguments.size(), 5); i++) {
        tokens.add(scope.f(arguments.get(i)).asString());
      }
    }
    runtime.logger.g(
        priority, message, tokens, verbose, strict);
    return ValueNode.UNDEFINED;
  }

  public LogFunction(final ServiceRuntime runtime, final boolean verbose, final boolean strict) {
    super("log");
    this.runtime = runtime;
    this.verbose = verbose;
    this.strict = strict;
  }
}
