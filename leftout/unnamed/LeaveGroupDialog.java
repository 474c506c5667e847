// Left out of the build from src/main/java/unnamed/LeaveGroupDialog.java: field of a type that exists nowhere and that nothing reads
  public GroupViewModel viewModel;
