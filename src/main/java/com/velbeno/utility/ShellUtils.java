package com.velbeno.utility;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Runs a command in a child process and reads what it prints. */
public final class ShellUtils {
  private ShellUtils() {
  }

  /**
   * Runs the command (program and arguments) and returns up to maxLines lines of its standard
   * output; maxLines below 1 reads all of it.
   */
  public static List<String> runCommand(String[] command, int maxLines) throws IOException {
    Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
    List<String> lines = new ArrayList<>();
    try (BufferedReader reader = new BufferedReader(
        new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
      String line;
      while ((maxLines < 1 || lines.size() < maxLines) && (line = reader.readLine()) != null) {
        lines.add(line);
      }
    } finally {
      process.destroy();
    }
    return lines;
  }
}
